#!/usr/bin/env python3
"""Rewrites the pom's list of files that do not compile yet: compiles everything with javac, leaves out the
files that javac reports, and repeats until the rest compiles. Run after `mvn generate-sources`.
usage: exclusions.py [--check]   (--check only prints the files that would be left out)
"""
import os, re, subprocess, sys, tempfile

root = subprocess.run(['git', 'rev-parse', '--show-toplevel'], capture_output=True, text=True).stdout.strip()
os.chdir(root)
KEEP_OUT = {'com/lordator/cat/R.java', 'com/lee/wheel/R.java', 'com/cytalin/android/R.java',
            'com/cytalin/yaodian/customer/R.java'}
classpath = subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=/dev/stdout',
                            '-Dmdep.includeScope=compile'], capture_output=True, text=True).stdout
classpath = re.sub(r'\x1b\[[0-9;]*m', '', classpath).strip()
main = sorted(os.path.relpath(os.path.join(d, f), 'src/main/java') for d, _, fs in os.walk('src/main/java')
              for f in fs if f.endswith('.java'))
main = [f for f in main if f not in KEEP_OUT]
fixed = [os.path.join(d, f) for top in ('stubs/java', 'target/generated-sources/r') for d, _, fs in os.walk(top)
         for f in fs if f.endswith('.java')]
out = set()
while True:
    files = ['src/main/java/' + f for f in main if f not in out] + fixed
    with tempfile.TemporaryDirectory() as tmp:
        with open(os.path.join(tmp, 'files'), 'w') as lst:
            lst.write('\n'.join(files))
        r = subprocess.run(['javac', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-Xmaxerrs', '100000',
                            '-d', tmp, '-cp', classpath, '@' + os.path.join(tmp, 'files')],
                           capture_output=True, text=True)
    bad = {os.path.relpath(m, 'src/main/java') for m in re.findall(r'^(\S+\.java):\d+: error', r.stderr, re.M)}
    if r.returncode == 0:
        break
    if not bad - out:
        sys.exit('javac fails outside src/main/java:\n' + r.stderr[-3000:])
    out |= bad
print('%d of %d files left out' % (len(out), len(main)))
if '--check' in sys.argv:
    print('\n'.join(sorted(out)))
    sys.exit(0)
pom = open('pom.xml', encoding='utf-8').read()
lines = ''.join('            <exclude>%s</exclude>\n' % f for f in sorted(out))
pom = re.sub(r'(<!-- BEGIN[^\n]*\n)(.*?)(\s*<!-- END -->)', lambda m: m.group(1) + lines + m.group(3).lstrip('\n'),
             pom, flags=re.S)
open('pom.xml', 'w', encoding='utf-8').write(pom)
