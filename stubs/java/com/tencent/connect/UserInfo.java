// Stand-in for Tencent connect's UserInfo: a type the login screen declares and never uses.
package com.tencent.connect;

public class UserInfo {
}
