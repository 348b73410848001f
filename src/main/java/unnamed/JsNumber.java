/*
 * Number value for the script runtime; it holds a Double, and null becomes NaN. asString produces
 * the text used by toString, by invokeMethod's toString and by its error message. Equality,
 * hashing and truthiness all work on the boxed Double.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

public final class JsNumber implements JsValue {
    public final Double value;

    public JsNumber(Double d) {
        if (d == null) {
            this.value = Double.NaN;
        } else {
            this.value = d;
        }
    }

    @Override
    public Boolean asBoolean() {
        // NaN and zero are false. After unboxing, -0.0 compares equal to 0, so it is false too.
        return !value.isNaN() && value != 0;
    }

    @Override
    public String asString() {
        //Handle some special cases
        if (value.isNaN()) return "NaN";
        if (value.isInfinite()) return value > 0 ? "Infinity" : "-Infinity";

        //Convert the given double-precision floating point to a normalized scientific notation with an exponent part
        BigDecimal bigDecimal = BigDecimal.valueOf(value);
        // Zero is given scale 0 so its precision is 1. stripTrailingZeros leaves only significant
        // digits, so precision counts them: 123.0 becomes 123 with precision 3.
        bigDecimal = bigDecimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : bigDecimal.stripTrailingZeros();
        DecimalFormat decimalFormat = new DecimalFormat("0E0");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        int numberPrecision = bigDecimal.precision();
        // Fraction digits equal to precision minus one keep every significant digit in the
        // mantissa: 123 formats as 1.23E2 and 1e21 as 1E21.
        decimalFormat.setMinimumFractionDigits(numberPrecision - 1);
        String format = decimalFormat.format(bigDecimal);

        //If the exponent is not in the inclusive range [-6, 20], it should be returned in normalized form
        int indexOfExponentDelimiter = format.indexOf("E");
        if (indexOfExponentDelimiter > 0) {
            int exponent = Integer.parseInt(format.substring(indexOfExponentDelimiter + 1));
            // Exponents from -6 to 20 print in plain form: 1.23E2 gives 123 and 1E-6 gives
            // 0.000001. Outside that range, 1E21 becomes 1e+21 and 1.5E-7 becomes 1.5e-7.
            if ((exponent < 0 && exponent > -7) || (exponent >= 0 && exponent < 21)) {
                return bigDecimal.toPlainString();
            } else {
                return format.replace("E-", "e-").replace("E", "e+");
            }
        } else {
            //In any other case the number should be returned as regular integer or decimal
            return format;
        }
    }

    @Override
    public Iterator<JsValue> iterator() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof JsNumber)) return false;

        JsNumber number = (JsNumber) obj;
        // Double.equals treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps it
        // consistent with hashCode.
        return value.equals(number.value);
    }

    @Override
    public Double asNumber() {
        return value;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public JsValue invokeMethod(String name, ScriptScope scope, ArrayList<JsValue> parameters) {
        // Only toString is supported, and its parameters are ignored. Any other name throws with a
        // message such as 5.foo is not a function.
        if (!"toString".equals(name)) {
            throw new IllegalArgumentException(asString() + "." + name + " is not a function.");
        }

        return new JsString(this.asString());
    }

    @Override
    public JsValue copy() {
        return new JsNumber(value);
    }

    @Override
    public String toString() {
        return asString();
    }
}
