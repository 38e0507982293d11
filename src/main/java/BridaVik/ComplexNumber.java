package BridaVik;

/**
 * Complex number.
 */
class ComplexNumber extends RationalNumber {

    private RationalNumber imaginaire;

    /**
     * Complex number constructor.
     *
     * @param reckoner
     * @param imReckoner
     */
    public ComplexNumber(long reckoner, long imReckoner) {
        super(reckoner);
        imaginaire = new RationalNumber(imReckoner);
    }

    /**
     * Complex number constructor.
     *
     * @param reckoner
     * @param imReckoner
     * @param imDenominator
     */
    public ComplexNumber(long reckoner, boolean complexSeparator, long imReckoner, long imDenominator) {
        // The boolean only tells this overload apart from the one taking (reckoner, denominator,
        // imReckoner), since both would otherwise be three longs.
        super(reckoner);
        imaginaire = new RationalNumber(imReckoner, imDenominator);
    }

    /**
     * Complex number constructor.
     *
     * @param reckoner
     * @param imReckoner
     */
    public ComplexNumber(long reckoner, double imReckoner) {
        super(reckoner);
        imaginaire = new RationalNumber(imReckoner);
    }

    /**
     * Complex number constructor.
     *
     * @param reckoner
     * @param imReckoner
     * @param imDenominator
     */
    public ComplexNumber(long reckoner, double imReckoner, double imDenominator) {
        super(reckoner);
        imaginaire = new RationalNumber(imReckoner, imDenominator);
    }

    /**
     * Complex number constructor.
     *
     * @param reckoner
     * @param denominator
     * @param imReckoner
     */
    public ComplexNumber(long reckoner, long denominator, boolean complexSeparator, long imReckoner) {
        // The boolean only tells this overload apart from the one taking (reckoner, imReckoner,
        // imDenominator).
        super(reckoner, denominator);
        imaginaire = new RationalNumber(imReckoner);
    }

    /**
     * Complex number constructor.
     *
     * @param reckoner
     * @param denominator
     * @param imReckoner
     * @param imDenominator
     */
    public ComplexNumber(long reckoner, long denominator, long imReckoner, long imDenominator) {
        super(reckoner, denominator);
        imaginaire = new RationalNumber(imReckoner, imDenominator);
    }

    /**
     * Complex number constructor.
     *
     * @param reckoner
     * @param denominator
     * @param imReckoner
     */
    public ComplexNumber(long reckoner, long denominator, double imReckoner) {
        super(reckoner, denominator);
        imaginaire = new RationalNumber(imReckoner);
    }

    /**
     * Complex number constructor.
     *
     * @param reckoner
     * @param denominator
     * @param imReckoner
     * @param imDenominator
     */
    public ComplexNumber(long reckoner, long denominator, double imReckoner, double imDenominator) {
        super(reckoner, denominator);
        imaginaire = new RationalNumber(imReckoner, imDenominator);
    }

    /**
     * Complex number constructor.
     *
     * @param reckoner
     * @param imReckoner
     */
    public ComplexNumber(double reckoner, long imReckoner) {
        super(reckoner);
        imaginaire = new RationalNumber(imReckoner);
    }

    /**
     * Complex number constructor.
     *
     * @param reckoner
     * @param imReckoner
     * @param imDenominator
     */
    public ComplexNumber(double reckoner, long imReckoner, long imDenominator) {
        super(reckoner);
        imaginaire = new RationalNumber(imReckoner, imDenominator);
    }

    /**
     * Complex number constructor.
     *
     * @param reckoner
     * @param imReckoner
     */
    public ComplexNumber(double reckoner, double imReckoner) {
        super(reckoner);
        imaginaire = new RationalNumber(imReckoner);
    }

    /**
     * Complex number constructor.
     *
     * @param reckoner
     * @param imReckoner
     * @param imDenominator
     */
    public ComplexNumber(double reckoner, boolean complexSeparator, double imReckoner, double imDenominator) {
        // The boolean only tells this overload apart from the one taking (reckoner, denominator,
        // imReckoner, imDenominator) as four doubles.
        super(reckoner);
        imaginaire = new RationalNumber(imReckoner, imDenominator);
    }

    /**
     * Complex number constructor.
     *
     * @param reckoner
     * @param denominator
     * @param imReckoner
     */
    public ComplexNumber(double reckoner, double denominator, long imReckoner) {
        super(reckoner, denominator);
        imaginaire = new RationalNumber(imReckoner);
    }

    /**
     * Complex number constructor.
     *
     * @param reckoner
     * @param denominator
     * @param imReckoner
     * @param imDenominator
     */
    public ComplexNumber(double reckoner, double denominator, long imReckoner, long imDenominator) {
        super(reckoner, denominator);
        imaginaire = new RationalNumber(imReckoner, imDenominator);
    }

    /**
     * Complex number constructor.
     *
     * @param reckoner
     * @param denominator
     * @param imReckoner
     */
    public ComplexNumber(double reckoner, double denominator, boolean complexSeparator, double imReckoner) {
        // The boolean only tells this overload apart from the one taking (reckoner, denominator,
        // imReckoner) as three doubles.
        super(reckoner, denominator);
        imaginaire = new RationalNumber(imReckoner);
    }

    /**
     * Complex number constructor.
     *
     * @param reckoner
     * @param denominator
     * @param imReckoner
     * @param imDenominator
     */
    public ComplexNumber(double reckoner, double denominator, double imReckoner, double imDenominator) {
        super(reckoner, denominator);
        imaginaire = new RationalNumber(imReckoner, imDenominator);
    }

    /**
     * Complex number constructor.
     *
     * @param real
     * @param imaginaire
     */
    public ComplexNumber(RationalNumber real, RationalNumber imaginaire) {
        // The real part is rebuilt from its reckoner and denominator, but the imaginary part is
        // kept as the given object, by reference.
        super(real.getReckoner(), real.getDenominator());
        this.imaginaire = imaginaire;
    }

    /**
     * Get the imaginaire part of the number
     *
     * @return
     */
    public RationalNumber getImaginaire() {
        return imaginaire;
    }

    /**
     * Override of the toString method.
     *
     * @return
     */
    public @Override
    String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append(super.toString());

        if (!isReal()) {
            // The sign is printed as its own token, so the magnitude below is printed with
            // Math.abs.
            if (imaginaire.getSignum() == '+') {
                sb.append(" + ");
            } else {
                sb.append(" - ");
            }

            if (imaginaire.isInteger()) {
                sb.append(String.valueOf((long) Math.abs(imaginaire.getValue())));
            } else {
                // Truncates rather than rounds to four decimals, e.g. 0.33339 becomes 3333 and
                // prints as 0.3333.
                sb.append(String.valueOf(((long) (Math.abs(imaginaire.getValue()) * MULTIPLICATOR)) / (double) MULTIPLICATOR));
            }

            sb.append("i");
        }

        return sb.toString();
    }

    /**
     * Tells us if this complex number is a real one.
     *
     * @return
     */
    public boolean isReal() {
        return imaginaire.isZero();
    }

    /**
     * Get the conjugated version of the complex number.
     *
     * @return
     */
    public ComplexNumber getConjugated() {
        // Negates only the imaginary part, e.g. 3 + 4i becomes 3 - 4i.
        return new ComplexNumber(super.getReal(), imaginaire.multiplicate(new RationalNumber(-1L)));
    }

    /**
     * Get the coordinates' length.
     *
     * R===sqrt(a^2+b^2)
     *
     * @return
     */
    public double getR() {
        // For 3 + 4i this gives sqrt(9 + 16) = 5.
        return Math.sqrt(Math.pow(getReal().getValue(), 2) + Math.pow(getImaginaire().getValue(), 2));
    }

    /**
     * Get the argument based on the coordinates in RAD
     *
     * @return
     */
    public double getArgAsRad() {
        // The result is always in [0, 2*PI). On the imaginary axis atan cannot be used, because
        // the ratio would divide by zero.
        if (getReal().isZero()) {
            if (getImaginaire().isZero()) {
                return 0;
            } else {
                if (getImaginaire().getSignum() == '+') {
                    return Math.PI / 2;
                } else {
                    return 3 * Math.PI / 2;
                }
            }
        } else {
            double bPerA = getImaginaire().getValue() / getReal().getValue();

            if (getReal().getSignum() == '+' && getImaginaire().getSignum() == '+') {
                return Math.atan(bPerA);
            } else {
                if (getReal().getSignum() == '-') {
                    // For a negative real part atan lands in the wrong half plane, so PI is added,
                    // e.g. -1 + i: atan(-1) + PI = 3*PI/4.
                    return Math.atan(bPerA) + Math.PI;
                } else {
                    // For a positive real part with a negative imaginary part, 2*PI is added to
                    // stay non-negative, e.g. 1 - i: -PI/4 + 2*PI = 7*PI/4.
                    return Math.atan(bPerA) + 2 * Math.PI;
                }
            }
        }
    }

    /**
     * Get the argument based on the coordinates in DEG
     *
     * @return
     */
    public int getArgAsDeg() {
        // Rounded to whole degrees, e.g. 3*PI/4 gives 135.
        return (int) Math.round(getArgAsRad() / Math.PI * 180);
    }

    /**
     * Transform the coordinate to either an integer or double format output.
     *
     * @param num
     * @return
     */
    public String getFormattedStringForm(double num) {
        // A value whose first four decimals are zero prints as an integer, e.g. 5.00003 gives "5"
        // and 2.5 gives "2.5000". The int cast saturates above about 214748, which then falls
        // through to the decimal format.
        if ((int) (num * MULTIPLICATOR) % MULTIPLICATOR == 0) {
            return String.valueOf((int) num);
        } else {
            return String.format("%.4f", num);
        }
    }

    /**
     * Get the complex number in trigonometric form.
     *
     * @return
     */
    public String getTrigonometricString() {
        StringBuilder sb = new StringBuilder();

        sb.append(toString()).append(" = ").append(getFormattedStringForm(getR())).append("(cos ").append(getFormattedStringForm(getArgAsRad())).append(" + i sin ").append(getFormattedStringForm(getArgAsRad())).append(")");

        return sb.toString();
    }

    /**
     * Override of the adding method.
     *
     * @param num
     * @return
     */
    public @Override
    ComplexNumber add(RationalNumber num) {
        // Delegates to the rational operand, relying on addition being commutative.
        return num.add(this);
    }

    /**
     * Override of the adding method.
     *
     * @param num
     * @return
     */
    public @Override
    ComplexNumber add(ComplexNumber num) {
        ComplexNumber result;

        // Each part is summed by cross multiplication, e.g. 1/2 + 1/3 = (3 + 2)/6 = 5/6.
        // Denominators grow until euclides runs on the result.
        result = new ComplexNumber(reckoner * num.denominator + num.reckoner * denominator, denominator * num.denominator,
                getImaginaire().reckoner * num.getImaginaire().denominator + num.getImaginaire().reckoner * getImaginaire().denominator, getImaginaire().denominator * num.getImaginaire().denominator);

        if (!result.getImaginaire().isZero()) {
            return new ComplexNumber(euclides(result), euclides(result.getImaginaire()));
        }

        return new ComplexNumber(euclides(result), euclides(result.getImaginaire()));
    }

    /**
     * Override of the subtracting method.
     *
     * @param num
     * @return
     */
    public @Override
    ComplexNumber subtract(RationalNumber num) {
        ComplexNumber result;

        // Only the real part is affected, and the imaginary part is carried over unchanged.
        result = new ComplexNumber(reckoner * num.denominator - num.reckoner * denominator, denominator * num.denominator,
                imaginaire.reckoner, imaginaire.denominator);

        return new ComplexNumber(euclides(result), euclides(result.getImaginaire()));
    }

    /**
     * Override of the subtracting method.
     *
     * @param num
     * @return
     */
    public @Override
    ComplexNumber subtract(ComplexNumber num) {
        ComplexNumber result;

        result = new ComplexNumber(reckoner * num.denominator - num.reckoner * denominator, denominator * num.denominator,
                imaginaire.reckoner * num.getImaginaire().denominator - num.getImaginaire().reckoner * imaginaire.denominator, imaginaire.denominator * num.getImaginaire().denominator);

        return new ComplexNumber(euclides(result), euclides(result.getImaginaire()));
    }

    /**
     * Override of the multiplying method.
     *
     * @param num
     * @return
     */
    public @Override
    ComplexNumber multiplicate(RationalNumber num) {
        // Delegates to the rational operand, relying on multiplication being commutative.
        return num.multiplicate(this);
    }

    /**
     * Override of the multiplying method.
     *
     * @param num
     * @return
     */
    public @Override
    ComplexNumber multiplicate(ComplexNumber num) {
        ComplexNumber result;

        // (a + bi)(c + di) = (ac - bd) + (ad + bc)i, e.g. (1 + 2i)(3 + 4i) = -5 + 10i.
        result = new ComplexNumber(new RationalNumber(reckoner * num.reckoner, denominator * num.denominator).subtract(new RationalNumber(getImaginaire().reckoner * num.getImaginaire().reckoner, getImaginaire().denominator * num.getImaginaire().denominator)),
                new RationalNumber(reckoner * num.getImaginaire().reckoner, denominator * num.getImaginaire().denominator).add(new RationalNumber(getImaginaire().reckoner * num.reckoner, getImaginaire().denominator * num.denominator)));

        return new ComplexNumber(euclides(result), euclides(result.getImaginaire()));
    }

    /**
     * Override of the dividing method.
     *
     * @param num
     * @return
     */
    public @Override
    ComplexNumber divide(RationalNumber num) {
        ComplexNumber result;

        // Multiplies both parts by the reciprocal, e.g. (1/2 + 1/3 i) / (2/5) = 5/4 + 5/6 i.
        result = new ComplexNumber(reckoner * num.getDenominator(), denominator * num.getReckoner(),
                imaginaire.reckoner * num.getDenominator(), imaginaire.denominator * num.getReckoner());

        return new ComplexNumber(euclides(result), euclides(result.getImaginaire()));
    }

    /**
     * Override of the dividing method.
     *
     * @param num
     * @return
     */
    public @Override
    ComplexNumber divide(ComplexNumber num) {
        ComplexNumber result;
        RationalNumber extraDenominator;

        // A number times its conjugate is a^2 + b^2 with a zero imaginary part, so only the real
        // part is kept.
        extraDenominator = num.multiplicate(num.getConjugated()).getReal();
        // Multiplying the numerator by the same conjugate keeps the quotient unchanged while
        // making the divisor real.
        result = multiplicate(num.getConjugated()).divide(extraDenominator);

        return new ComplexNumber(euclides(result), euclides(result.getImaginaire()));
    }
}
