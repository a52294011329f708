/*
 * Stand-in for the Flutter embedding (io.flutter; not served here, and no Dart side exists): a fragment hosting an
 * engine. On attach it takes the cached engine named by getCachedEngineId (the "cached_engine_id"
 * argument; missing from the cache is an error), else a new one it starts (on the route that
 * getInitialRoute names, the "initial_route" argument) and destroys on detach.
 * Its view is empty (white when opaque): nothing is rendered.
 */
package io.flutter.embedding.android;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterFragment extends Fragment {
    static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";
    static final String ARG_INITIAL_ROUTE = "initial_route";
    private FlutterEngine flutterEngine;
    private boolean ownsEngine;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (flutterEngine != null) {
            return;
        }
        String cachedEngineId = getCachedEngineId();
        if (cachedEngineId != null) {
            flutterEngine = FlutterEngineCache.getInstance().get(cachedEngineId);
            if (flutterEngine == null) {
                throw new IllegalStateException("The requested cached FlutterEngine did not exist in the "
                        + "FlutterEngineCache: '" + cachedEngineId + "'");
            }
        } else {
            flutterEngine = new FlutterEngine(context);
            String initialRoute = getInitialRoute();
            if (initialRoute != null) {
                flutterEngine.getNavigationChannel().setInitialRoute(initialRoute);
            }
            flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
            ownsEngine = true;
        }
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public String getCachedEngineId() {
        return getArguments() == null ? null : getArguments().getString(ARG_CACHED_ENGINE_ID);
    }

    public String getInitialRoute() {
        return getArguments() == null ? null : getArguments().getString(ARG_INITIAL_ROUTE);
    }

    public TransparencyMode getTransparencyMode() {
        return TransparencyMode.transparent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        if (getTransparencyMode() == TransparencyMode.opaque) {
            view.setBackgroundColor(Color.WHITE);
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (ownsEngine && flutterEngine != null) {
            flutterEngine.destroy();
            flutterEngine = null;
            ownsEngine = false;
        }
    }
}
