/*
 * Defines a feature descriptor named "app_set_id" and a one-element array that holds it.
 */
package app.appset;

import features.ApiFeature;

public abstract class AppSetIdConstants {
    public static final ApiFeature appSetIdDescriptor = new ApiFeature("app_set_id");
    public static final ApiFeature[] appSetIdDescriptors = {appSetIdDescriptor};
}
