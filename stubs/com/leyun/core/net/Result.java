// Stand-in for the leyun SDK's network result base class: keeps the request's tag.
package com.leyun.core.net;

public class Result {
    public transient Object tag;

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
