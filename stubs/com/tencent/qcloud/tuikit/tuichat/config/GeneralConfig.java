// Stand-in for TUIKit tuichat GeneralConfig: which buttons a chat page shows; read when its view is built.
package com.tencent.qcloud.tuikit.tuichat.config;

public class GeneralConfig {
    private boolean enableAudioCall = true;
    private boolean enableVideoCall = true;
    private boolean rpDisable;

    public boolean isEnableAudioCall() {
        return enableAudioCall;
    }

    public void setEnableAudioCall(boolean enableAudioCall) {
        this.enableAudioCall = enableAudioCall;
    }

    public boolean isEnableVideoCall() {
        return enableVideoCall;
    }

    public void setEnableVideoCall(boolean enableVideoCall) {
        this.enableVideoCall = enableVideoCall;
    }

    /**
     * The makers' flag for the prescription (Rp) button. Their chat sets true for an ordinary consultation and false
     * for a joint one (hzFlag 1, where calls and ending are off too), and the Rp button is the chat's only way to the
     * prescribing screen; so despite its name, true shows the button.
     */
    public boolean isRpDisable() {
        return rpDisable;
    }

    public void setRpDisable(boolean rpDisable) {
        this.rpDisable = rpDisable;
    }
}
