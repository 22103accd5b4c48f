#!/usr/bin/env python3
"""Packages src/main/res with aapt, keeping the resource numbers that the committed R.java gives.

Writes target/res-keep/values/{public,ids}.xml from src/main/java/com/lordator/cat/R.java (every given id is
declared; every other given entry that res/ defines is made public at its number), runs aapt, whose -J R
classes are the ones compiled, and writes Robolectric's test_config.properties.
usage: resources.py <project dir> <framework-res.apk>
"""
import os, re, subprocess, sys
import xml.etree.ElementTree as ET

root, framework = sys.argv[1], sys.argv[2]
res = os.path.join(root, 'src/main/res')
manifest = os.path.join(root, 'src/main/AndroidManifest.xml')
target = os.path.join(root, 'target')
keep = os.path.join(target, 'res-keep')
gen = os.path.join(target, 'generated-sources/r/aapt')
apk = os.path.join(target, 'res/app.ap_')

given, kind = {}, None
for line in open(os.path.join(root, 'src/main/java/com/lordator/cat/R.java'), encoding='utf-8'):
    m = re.search(r'class (\w+)', line)
    if m:
        kind = m.group(1)
        continue
    m = re.search(r'int (\w+)\s*=\s*(\w+);', line)
    if m and kind != 'styleable':
        given.setdefault(kind, {})[m.group(1)] = int(m.group(2), 0)

FILE_TYPES = {'drawable', 'mipmap', 'layout', 'anim', 'animator', 'menu', 'raw', 'xml', 'color'}
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'bool': 'bool',
              'integer': 'integer', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
              'attr': 'attr', 'plurals': 'plurals', 'drawable': 'drawable'}
defined = {}
for folder in sorted(os.listdir(res)) if os.path.isdir(res) else []:
    kind = folder.split('-')[0]
    path = os.path.join(res, folder)
    for name in sorted(os.listdir(path)):
        if kind in FILE_TYPES:
            defined.setdefault(kind, {})[name.split('.')[0]] = name.split('.')[0]
        elif kind == 'values' and name.endswith('.xml'):
            for el in ET.parse(os.path.join(path, name)).getroot().iter():
                t = el.get('type') if el.tag == 'item' else VALUE_TAGS.get(el.tag)
                if t and el.get('name') and not el.get('name').startswith('android:'):
                    defined.setdefault(t, {})[el.get('name').replace('.', '_')] = el.get('name')

os.makedirs(os.path.join(keep, 'values'), exist_ok=True)
with open(os.path.join(keep, 'values/ids.xml'), 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for name in sorted(given.get('id', {})):
        out.write('  <item type="id" name="%s"/>\n' % name)
    out.write('</resources>\n')
with open(os.path.join(keep, 'values/public.xml'), 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for kind, entries in sorted(given.items()):
        for name, number in sorted(entries.items(), key=lambda e: e[1]):
            real = name if kind == 'id' else defined.get(kind, {}).get(name)
            if real:
                out.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, real, number))
    out.write('</resources>\n')

os.makedirs(gen, exist_ok=True)
os.makedirs(os.path.dirname(apk), exist_ok=True)
command = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', manifest, '-S', keep]
if os.path.isdir(res):
    command += ['-S', res]
command += ['-I', framework, '-F', apk, '-m', '-J', gen,
            '--extra-packages', 'com.lee.wheel:com.cytalin.android:com.cytalin.yaodian.customer']
subprocess.run(command, check=True)

config = os.path.join(target, 'test-config/com/android/tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as out:
    out.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.lordator.cat\n'
              % (apk, manifest))
