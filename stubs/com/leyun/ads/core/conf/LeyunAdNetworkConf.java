// Stand-in for the leyun SDK's ad network configuration reply.
package com.leyun.ads.core.conf;

import com.leyun.core.net.Result;

public class LeyunAdNetworkConf extends Result {
}
