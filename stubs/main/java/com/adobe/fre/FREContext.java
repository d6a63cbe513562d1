// Stand-in for the AIR runtime's extension context: holds the host activity and keeps the status events sent to ActionScript.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
    Activity activity;
    final List<String> events = new ArrayList<>();

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return activity;
    }

    /**
     * Only the code is kept and the level is dropped, unlike AIR, which sends both to ActionScript
     * as a status event.
     */
    public void dispatchStatusEventAsync(String code, String level) {
        events.add(code);
    }
}
