/*
 * Coroutine context element that supplies an animation duration scale taken from the global
 * animator duration setting. The first getDurationScale call builds or reuses a per-Context state
 * flow that observes that setting, copies its value into scaleState and launches a ScaleCollector
 * job on recomposer; after that, calls only read scaleState. recomposer must be assigned before
 * that first call. The other context-element operations delegate to SharedExtensions.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public final class AnimationScaleProvider implements CoroutineContextElement {
	public Recomposer recomposer;
	public LaunchedJob durationJob;
	public final Context context;
	public final ScaleState scaleState;

	@Override
	public final Object fold(ComposableFunction operation, Object p1) {
		// Passes the accumulator and this element to the operation.
		return operation.invoke(p1, this);
	}

	@Override
	public final Context2 minusKey(Key p1) {
		return SharedExtensions.minusKey(this, p1);
	}

	@Override
	public final float getDurationScale() {
		// A null job means setup has not completed yet; it stays null when recomposer is missing,
		// so each call retries.
		if (durationJob == null) {
			// Start watching animation scale.
			Context context = this.context;
			ContextCache lock = ScaleCaches.byContext;
			ValueProvider durationFlow;
			// Locks the shared per-Context cache so that concurrent providers for one Context
			// create only a single flow.
			synchronized (lock) {
				Object cached = lock.get(context);

				if (cached == null) {
					ContentResolver resolver = context.getContentResolver();
					Uri settingUri = Settings.Global.getUriFor("animator_duration_scale");

					TypeBuilder builder = TargetResolver.create(-1, 6, null);
					Handler mainHandler = Handler.createAsync(Looper.getMainLooper());

					HandlerCallback handlerCb = new HandlerCallback(builder, mainHandler, (byte) 1);
					Observer flow = new Observer(resolver, settingUri, handlerCb, builder, context, null);
					FlowAdapter mapped = new FlowAdapter(flow, (byte) 4);

					Scope scope = Supervisors.supervisorJob();
					Dispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
					Context2 combined = SharedExtensions.plus(scope, UiDispatchers.main);
					Recomposer recomposer = new Recomposer(combined);

					SubscriptionWindow infiniteRange = new SubscriptionWindow(0L, Long.MAX_VALUE);
					// Read directly so the first value matches the current setting, falling back
					// to 1 when the setting is absent.
					float initialValue = Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f);
					cached = SharedExtensions.stateIn(mapped, recomposer, infiniteRange, initialValue);

					lock.put(context, cached);
				}

				durationFlow = (ValueProvider) cached;
			}

			float scale = ((Number) durationFlow.getValue()).floatValue();
			scaleState.setFloat(scale);

			Recomposer recomposer = this.recomposer;
			if (recomposer == null) {
				// Reports the error and returns 0, even though scaleState already holds the value
				// just read.
				StateErrors.reportIllegalState("MotionDurationScale scale factor requested before recomposer loop start");
				return 0.0f;
			}

			byte mode = (byte) 8;
			ScaleCollector consumer = new ScaleCollector(durationFlow, this, null, mode);
			durationJob = CoroutineLaunchers.launch(recomposer, null, null, consumer, 3);
		}

		return scaleState.getFloat();
	}

	@Override
	public final Context2 plus(Context2 p1) {
		return SharedExtensions.plus(this, p1);
	}

	@Override
	public final Element get(Key p1) {
		return SharedExtensions.get(this, p1);
	}

	public AnimationScaleProvider(Context ctx) {
		this.context = ctx;
		// The scale starts at 1, the same default used when the setting is absent.
		this.scaleState = new ScaleState(1.0f);
	}
}
