/*
 * Declares one operation that yields a TaskResult for obtaining an app set ID client.
 */
package app.appset;

import tasks.TaskResult;

public interface AppSetIdProvider {
    TaskResult getAppSetIdClient();
}
