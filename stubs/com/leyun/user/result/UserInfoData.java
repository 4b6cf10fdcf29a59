// Stand-in for the leyun SDK's user info.
package com.leyun.user.result;

public class UserInfoData {
}
