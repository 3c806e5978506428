package lambdas;

/**
 * Base of the SDK's factories.
 */
public abstract class AbstractSupplier {
}
