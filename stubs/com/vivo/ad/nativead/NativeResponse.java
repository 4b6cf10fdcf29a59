// Stand-in for the vivo SDK's native ad response.
package com.vivo.ad.nativead;

public class NativeResponse {
}
