/*
 * Turns the wrapper's TopicsRequest into the platform's GetTopicsRequest in one of two ways,
 * chosen by the mode given at construction. Mode 1 builds the platform request itself, and every
 * other mode uses the superclass conversion.
 */
package app.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import kotlin.jvm.internal.Intrinsics;
import topicsapi.TopicsRequestBuilders;

public final class TopicsRequestFactory extends TopicsManagerWrapper {
    public final int mode;

    public TopicsRequestFactory(TopicsManager topicsManager, int mode) {
        super(topicsManager);
        this.mode = mode;
    }

    @Override
    public GetTopicsRequest convertRequest(TopicsRequest request) {
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(request, "request");
                // Only shouldRecordObservation is copied from the request; the builder's other
                // settings come from TopicsRequestBuilders.prepare.
                GetTopicsRequest build = TopicsRequestBuilders.prepare(TopicsRequestBuilders.newBuilder()).setShouldRecordObservation(request.shouldRecordObservation).build();
                // Kotlin's checkNotNullExpressionValue throws if build() returned null, so this
                // method never returns null in mode 1.
                Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .s…ion)\n            .build()");
                return build;
            default:
                return super.convertRequest(request);
        }
    }
}
