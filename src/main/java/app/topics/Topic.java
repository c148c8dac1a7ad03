/*
 * An immutable value type identifying a topic by code, taxonomy version and model version. equals
 * and hashCode both use all three fields, so equal topics hash alike.
 */
package app.topics;

import builders.StringBuilders;
import strings.Concat;

public final class Topic {
    public final long modelVersion;
    public final long taxonomyVersion;
    public final int topicCode;
    public Topic(int topicCode, long taxonomyVersion, long modelVersion) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Topic)) {
            return false;
        }
        Topic topic = (Topic) obj;
        if (this.taxonomyVersion != topic.taxonomyVersion || this.modelVersion != topic.modelVersion || this.topicCode != topic.topicCode) {
            equal = false;
        }
        return equal;
    }

    public final int hashCode() {
        int hashCode = Long.hashCode(this.taxonomyVersion) * 31;
        // Folds the fields as ((tax·31) + model)·31 + code; for example, tax 1, model 2 and code 3
        // give ((31 + 2)·31) + 3 = 1026.
        return Integer.hashCode(this.topicCode) + ((Long.hashCode(this.modelVersion) + hashCode) * 31);
    }

    public final String toString() {
        // Builds the text from the three fields in taxonomy, model and code order, using the
        // Concat and StringBuilders helpers.
        return Concat.join("Topic { ", StringBuilders.appendAndBuild(new StringBuilder("TaxonomyVersion=").append(this.taxonomyVersion).append(", ModelVersion=").append(this.modelVersion).append(", TopicCode="), this.topicCode, " }"));
    }
}
