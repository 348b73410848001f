package unnamed;

public abstract class StringUtils2 {
    public static String format(int value) {
        return String.valueOf(value);
    }

    /** Adds the value to the running hash, then multiplies: (hash + value) * multiplier. */
    public static int combine(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static String appendMessage(int value, String prefix, StringBuilder builder) {
        return builder.append(prefix).append(value).toString();
    }

    public static StringBuilder startBuilder(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Appends the two parts to the builder's text and returns it all. */
    public static String buildPattern(StringBuilder builder, String middle, String last) {
        return builder.append(middle).append(last).toString();
    }

    /** Subscribes the source on one scheduler and delivers its result through the other. */
    public static ScheduledSingle scheduleOn(TaskScheduler subscribeOn, Single source, TaskScheduler observeOn) {
        return new ScheduledSingle(new Single() {
            @Override
            public void subscribe(SingleObserver observer) {
                source.subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        observer.onSubscribe(disposable);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        observeOn.execute(() -> observer.onSuccess(value));
                    }

                    @Override
                    public void onError(Throwable error) {
                        observeOn.execute(() -> observer.onError(error));
                    }
                });
            }
        }, subscribeOn, 0);
    }

    /** The error of reading element index of a list that doesn't have it. */
    public static IndexOutOfBoundsException elementAccessError(java.util.List list, int index) {
        return new IndexOutOfBoundsException("Index " + index + " out of bounds for length " + list.size());
    }
}
