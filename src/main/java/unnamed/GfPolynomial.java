/*
 * Holds a polynomial whose integer coefficients belong to a GfField, stored highest degree first
 * so the last entry is the constant term. The constructor strips leading zeros, which lets degree
 * and isZero rely only on the array length and first entry. add XORs two arrays aligned at the
 * constant end, and toString prints each nonzero coefficient as a power of a through the field's
 * log table.
 */
package unnamed;

public final class GfPolynomial {
    public final GfField field;
    /**
     * Never empty, and has no leading zero except in the single-entry {0}; when no trimming is
     * needed the caller's array is kept as is, not copied.
     */
    public final int[] coefficients;

    public GfPolynomial(GfField field, int[] coefficients) {
        // An empty array fails through Logger2.fail and then throws, so no instance has zero
        // entries.
        if (coefficients.length == 0) {
            Logger2.fail();
            throw null;
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        // For {0,0,3,5} the scan stops at index 2 and {3,5} is stored; an all-zero input such as
        // {0,0} becomes {0}.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                int[] copy = new int[coefficientsLength - firstNonZero];
                this.coefficients = copy;
                System.arraycopy(coefficients, firstNonZero, copy, 0, copy.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    public final GfPolynomial add(GfPolynomial other) {
        if (field.equals(other.field)) {
            if (isZero()) {
                return other;
            }
            if (other.isZero()) {
                return this;
            }
            int[] smallerCoefficients = coefficients;
            int[] largerCoefficients = other.coefficients;
            if (smallerCoefficients.length > largerCoefficients.length) {
                int[] tmp = smallerCoefficients;
                smallerCoefficients = largerCoefficients;
                largerCoefficients = tmp;
            }
            // For {1,2,3} plus {4,5}, lengthDiff is 1, so the 1 is copied and then 2^4 and 3^5
            // give {1,6,6}.
            int[] sumDiff = new int[largerCoefficients.length];
            int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
            System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
            for (int i = lengthDiff; i < largerCoefficients.length; i++) {
                sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
            }
            // The constructor trims leading zeros left by cancellation: {1,2} plus {1,3} gives
            // {0,1}, stored as {1}.
            return new GfPolynomial(field, sumDiff);
        }
        // Polynomials from different fields are rejected; the null return is reached only if
        // illegalArgument returns.
        Failures.illegalArgument("GenericGFPolys do not have same GenericGF field");
        return null;
    }

    public final int degree() {
        return coefficients.length - 1;
    }

    public final boolean isZero() {
        // Reading only the first entry is enough because the constructor leaves a leading zero
        // only in {0}.
        return coefficients[0] == 0;
    }

    @Override
    public final String toString() {
        if (isZero()) {
            return "0";
        }
        StringBuilder result = new StringBuilder(degree() * 8);
        for (int degree = degree(); degree >= 0; degree--) {
            int[] coefficients2 = coefficients;
            int coefficient = coefficients2[coefficients2.length - 1 - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    if (degree == degree()) {
                        result.append("-");
                    } else {
                        result.append(" - ");
                    }
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                // A coefficient of 1 is printed only on the constant term; any other coefficient
                // appears as 1, a or a^k, where k is logTable of that coefficient.
                if (degree == 0 || coefficient != 1) {
                    GfField genericGF = field;
                    if (coefficient == 0) {
                        genericGF.getClass();
                        Logger2.fail();
                        return null;
                    }
                    int alphaPower = genericGF.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
