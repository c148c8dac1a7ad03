/*
 * Wraps a list of topics and compares lists without regard to order. A null list is rejected by
 * the Kotlin null check in the constructor.
 */
package app.topics;

import kotlin.jvm.internal.Intrinsics;

import java.util.AbstractCollection;
import java.util.HashSet;
import java.util.List;

public final class TopicList {
    public final AbstractCollection topics;
    public TopicList(List list) {
        Intrinsics.checkNotNullParameter(list, "topics");
        this.topics = (AbstractCollection) list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicList)) {
            return false;
        }
        AbstractCollection collection = this.topics;
        // The size check runs first, but after it only set membership is compared. So [a, a, b]
        // and [a, b, b] count as equal: both have size 3 and the set {a, b}.
        if (collection.size() != ((TopicList) obj).topics.size()) {
            return false;
        }
        // Order-insensitive comparison of the topics
        return new HashSet<>(collection).equals(new HashSet<>(((TopicList) obj).topics));
    }

    public final int hashCode() {
        // Hashes the same set of topics that equals compares.
        return new HashSet<>(this.topics).hashCode();
    }

    /**
     * The contents are printed in the list's own order, even though equality ignores order.
     */
    public final String toString() {
        return "Topics=" + this.topics;
    }
}
