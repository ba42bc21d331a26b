/*
 * Logs each message, then delivers it through UnityPlayer to OnAdsMessage on the game's AdsManager
 * object.
 */
package lc.lcsdk;

import com.unity3d.player.UnityPlayer;

/**
 * Hands ad results back to the game.
 */
public class UnitySendMsg {
    private static final String GAME_OBJECT = "AdsManager";
    private static final String METHOD = "OnAdsMessage";

    public void Send(String msg) {
        LogLc.Log("UnitySendMsg:" + msg);
        UnityPlayer.UnitySendMessage(GAME_OBJECT, METHOD, msg);
    }
}
