/*
 * Static wrappers around newer Android APIs: remote views, edge effects, job stop reasons,
 * StrictMode, notification actions, display cutouts and view translation. The edge-effect helpers
 * catch any Throwable and fall back to older calls or to 0. The two translation helpers look up a
 * host's view nodes by id. One emits a text request for each node that has a text list. The other
 * hands each translated text to the node's translator action.
 */
package unnamed;

import android.app.Notification;
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Path;
import android.os.StrictMode;
import android.util.LongSparseArray;
import android.view.DisplayCutout;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;
import android.widget.EdgeEffect;
import android.widget.RemoteViews;

import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public abstract class RemoteViewHelpers {

    public static void addStableView(RemoteViews views, int idx, RemoteViews subViews, int spec) {
        // Forwards the index, child views and spec unchanged.
        views.addStableView(idx, subViews, spec);
    }

    // Falls back to the one-argument constructor when the two-argument one fails
    public static EdgeEffect createEdgeEffect(Context context) {
        try {
            return new EdgeEffect(context, null);
        } catch (Throwable ignored) {
            return new EdgeEffect(context);
        }
    }

    public static float getEdgeDistance(EdgeEffect effect) {
        try {
            return effect.getDistance();
        } catch (Throwable ignored) {
            // Any failure is reported as zero distance.
            return 0f;
        }
    }

    public static StrictMode.VmPolicy.Builder permitUnsafeIntentLaunch(
            StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }

    // Stop reasons outside 0..15 are reported as -512
    public static int getStopReason(JobParameters params) {
        int reason = params.getStopReason();
        String tag = SystemJobService.k;
        return switch (reason) {
            case 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 -> reason;
            default -> -512;
        };
    }

    public static RemoteViews createRemoteViews(Map mapping) {
        // The map goes straight to the size-mapping RemoteViews constructor.
        return new RemoteViews(mapping);
    }

    public static void setRemoteAdapter(RemoteViews views, int viewId, RemoteItems items) {
        // Builds the collection from parallel arrays: ids[i] pairs with views[i], so views must be
        // at least as long as ids.
        RemoteViews.RemoteCollectionItems.Builder builder = new RemoteViews.RemoteCollectionItems.Builder()
            .setHasStableIds(items.hasStableIds)
            .setViewTypeCount(items.viewTypeCount);
        for (int i = 0, n = items.ids.length; i < n; i++) {
            builder.addItem((long) items.ids[i], items.views[i]);
        }
        views.setRemoteAdapter(viewId, builder.build());
    }

    public static RemoteViews createRemoteViewsWithPackage(
            int statusId, int executeId, String prefix) {
        // Arguments are reordered for the platform constructor: prefix is the package name,
        // statusId the layout id and executeId the view id.
        return new RemoteViews(prefix, statusId, executeId);
    }

    public static void setAuthenticationRequired(Notification.Action.Builder builder) {
        // Always sets false, whatever the builder held before.
        builder.setAuthenticationRequired(false);
    }

    /**
     * Value key under which request text is stored.
     */
    private static final String TRANSLATION_TEXT_KEY = "android:text";

    public static void applyTranslationResults(TranslationHost host, LongSparseArray<ViewTranslationResponse> results) {
        // A missing piece for an id skips that id and does not stop the loop. The pieces are the
        // response, text value, text, view slot, node, translator and function.
        for (int i = 0, n = results.size(); i < n; i++) {
            long id = results.keyAt(i);
            ViewTranslationResponse response = results.get(id);
            if (response == null) continue;

            TranslationResponseValue value =
                TranslationResponses.textValueOf(response);
            if (value == null) continue;

            CharSequence text = value.getText();
            if (text == null) continue;

            // The long id is narrowed to int to look up the host's view map.
            ViewStore slot = (ViewStore) host.getViews().get((int) id);
            ViewNode node = slot != null ? slot.node : null;
            if (node == null) continue;

            NodeProperty prop = NodeActions.translator;
            Object raw = node.config.values.get(prop);
            NodeAction translator = (NodeAction) raw;
            if (translator == null) continue;
            ContentModifier fn = (ContentModifier) translator.action;
            if (fn == null) continue;

            // Sends the translated text as a StyledText; the function's return value is ignored.
            fn.invoke(new StyledText(text.toString()));
        }
    }

    public static void applyTranslationRequests(
            TranslationHost host, long[] ids, Consumer<ViewTranslationRequest> emit) {
        // Emits one request per id that maps to a node with a text list; other ids emit nothing.
        for (long id : ids) {
            ViewStore slot = (ViewStore) host.getViews().get((int) id);
            ViewNode node = slot != null ? slot.node : null;
            if (node == null) continue;

            ViewTranslationRequest.Builder builder =
                new ViewTranslationRequest.Builder(host.view.getAutofillId(), node.id);

            NodeProperty prop = NodeProperties.textList;
            Object raw = node.config.values.get(prop);
            List text = (List) raw;
            if (text == null) continue;

            // Joins multiple text entries with newlines into one request value.
            String joined = JoinUtils.join(text, "\n", null, 62);
            builder.setValue(TRANSLATION_TEXT_KEY, TranslationRequestValue.forText(new StyledText(joined)));
            emit.accept(builder.build());
        }
    }

    public static Path getCutoutPath(DisplayCutout cutout) {
        return cutout.getCutoutPath();
    }

    // Falls back to onPull and reports no consumed distance when onPullDistance fails
    public static float onPullDistanceCompat(EdgeEffect effect, float delta, float displacement) {
        try {
            return effect.onPullDistance(delta, displacement);
        } catch (Throwable ignored) {
            effect.onPull(delta, displacement);
            return 0f;
        }
    }
}
