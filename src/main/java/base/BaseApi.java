package base;

/**
 * Base of the request wrappers: each method calls one service and applies SchedulerTransformer.
 */
public class BaseApi {
}
