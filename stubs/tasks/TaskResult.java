// Stand-in for the library's asynchronous task result, under the name this code calls.
package tasks;

public interface TaskResult {
}
