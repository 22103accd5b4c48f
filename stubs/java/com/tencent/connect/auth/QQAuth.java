// Stand-in for Tencent connect's QQAuth: a type the login screen declares and never uses.
package com.tencent.connect.auth;

public class QQAuth {
}
