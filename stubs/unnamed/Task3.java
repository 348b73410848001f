// Stands for the RuStore SDK's internal task type (ru.rustore.sdk.core.tasks); not served by any registry.
package unnamed;

/** A step of the update flow: one value or one error for its observer. */
public abstract class Task3 extends Single {
}
