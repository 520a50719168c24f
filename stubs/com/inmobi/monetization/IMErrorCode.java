// Stand-in for the InMobi SDK (com.inmobi.monetization), which can't be had here: why a request
// got no ad.
package com.inmobi.monetization;

public enum IMErrorCode {
    /**
     * Only NO_FILL here; InMobi's enum has more codes.
     */
    NO_FILL
}
