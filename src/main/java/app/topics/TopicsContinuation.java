/*
 * Saves the state of a suspended getTopics call so that it can be resumed later. label and result
 * carry that state between calls, and instance is a slot for the wrapper.
 */
package app.topics;

import continuation.Resumable;
import suspending.ContinuationBase;

public final class TopicsContinuation extends ContinuationBase {
    public int label;
    public TopicsManagerWrapper instance;
    public Object result;
    public final TopicsManagerWrapper outer;

    public TopicsContinuation(TopicsManagerWrapper wrapper, Resumable continuation) {
        super(continuation);
        this.outer = wrapper;
    }

    @Override
    public final Object invokeStep(Object obj) {
        // Storing the value first lets getTopics read it when it re-enters.
        this.result = obj;
        // Flag the continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // getTopics is re-entered with no request and this object as its continuation, so it has
        // to rely on the saved label and result.
        return TopicsManagerWrapper.getTopics(this.outer, (TopicsRequest) null, this);
    }
}
