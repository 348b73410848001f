// Stands for the RuStore reactive library's source of a created stream (the emitter its producer body is handed).
package unnamed;

/** Source of a stream whose producer emits through an emitter; the stand-in stream never starts its producer. */
public final class Collector {
}
