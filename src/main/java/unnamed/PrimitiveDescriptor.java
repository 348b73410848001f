/*
 * Describes a primitive serial type by its name and kind alone: it has zero elements, is neither
 * nullable nor inline, and carries no annotations. Every per-element query throws
 * IllegalStateException, so callers must check getElementsCount first. Two descriptors are equal
 * when both serial name and kind match, and hashCode combines the same two fields.
 */
package unnamed;

import java.util.List;

public final class PrimitiveDescriptor implements Descriptor {
    public final String serialName;
    public final SizeToken kind;

    public PrimitiveDescriptor(String serialName, SizeToken kind) {
        // getClass here only forces a NullPointerException for a null kind. serialName is not
        // checked here, but equals and hashCode call methods on it.
        kind.getClass();
        this.serialName = serialName;
        this.kind = kind;
    }

    @Override
    public final int getElementIndex(String name) {
        // A null name fails with NullPointerException before reaching the IllegalStateException
        // that every other name gets.
        name.getClass();
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final DimensionBase getKind() {
        return this.kind;
    }

    @Override
    public final int getElementsCount() {
        return 0;
    }

    @Override
    public final String getElementName(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PrimitiveDescriptor) {
                PrimitiveDescriptor that = (PrimitiveDescriptor) other;
                String thatName = that.serialName;
                if (this.serialName.equals(thatName) && ObjectUtils.areEqual(this.kind, that.kind)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.serialName.hashCode();
        SizeToken kind = this.kind;
        // Kind is weighted by 31 and the name hash is added: a kind hash of 2 and a name hash of 5
        // give 67.
        return kind.hashCode() * 31 + hashCode;
    }

    @Override
    public final List getElementAnnotations(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final Descriptor getElementDescriptor(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final boolean isElementOptional(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final String toString() {
        return StringBuilders.appendWithSuffix(new StringBuilder("PrimitiveDescriptor("), this.serialName, ')');
    }
}
