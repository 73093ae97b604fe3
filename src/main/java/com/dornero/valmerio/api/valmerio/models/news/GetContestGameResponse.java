/*
 * Describes a contest game for display: whether it has started, up to four description texts and
 * an opt-in text. The fields are only read here, and a started flag that was never filled reads as
 * false.
 */
package com.dornero.valmerio.api.valmerio.models.news;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class GetContestGameResponse extends AbstractResponse {
    private boolean started;
    private String desc1;
    private String desc2;
    private String desc3;
    private String desc4;
    private String optin;

    public boolean isStarted() {
        return started;
    }

    public String getDesc1() {
        return desc1;
    }

    public String getDesc2() {
        return desc2;
    }

    public String getDesc3() {
        return desc3;
    }

    public String getDesc4() {
        return desc4;
    }

    public String getOptin() {
        return optin;
    }
}
