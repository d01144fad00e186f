// Stand-in for the Complex class of Visual Numerics' JNL library, which can't be had here.
// It holds only the members the program calls; the arithmetic is handed on to commons-math3.
package VisualNumerics.math;

public class Complex {
    public double re, im;

    public Complex(double re) {
        this(re, 0.0);
    }

    public Complex(double re, double im) {
        this.re = re;
        this.im = im;
    }

    private org.apache.commons.math3.complex.Complex cm() {
        return new org.apache.commons.math3.complex.Complex(re, im);
    }

    private static Complex z(org.apache.commons.math3.complex.Complex c) {
        return new Complex(c.getReal(), c.getImaginary());
    }

    public static double abs(Complex z) {
        return z.cm().abs();
    }

    public static double argument(Complex z) {
        return z.cm().getArgument();
    }

    public static Complex add(Complex a, Complex b) {
        return z(a.cm().add(b.cm()));
    }

    public static Complex subtract(Complex a, Complex b) {
        return z(a.cm().subtract(b.cm()));
    }

    public static Complex multiply(Complex a, Complex b) {
        return z(a.cm().multiply(b.cm()));
    }

    public static Complex multiply(Complex a, double b) {
        return z(a.cm().multiply(b));
    }

    public static Complex divide(Complex a, Complex b) {
        return z(a.cm().divide(b.cm()));
    }

    public static Complex divide(Complex a, double b) {
        return z(a.cm().divide(b));
    }

    public static Complex conjugate(Complex z) {
        return z(z.cm().conjugate());
    }

    public static Complex negate(Complex z) {
        return z(z.cm().negate());
    }

    public static Complex exp(Complex z) {
        return z(z.cm().exp());
    }

    /**
     * Worked in polar form: commons-math3 turns the overflowing log of an "inf" impedance into NaN,
     * where its reciprocal must be 0.
     */
    public static Complex pow(Complex z, double x) {
        double r = Math.pow(abs(z), x), fi = x * argument(z);
        return new Complex(r * Math.cos(fi), r * Math.sin(fi));
    }

    public Complex divide(Complex b) {
        return divide(this, b);
    }
}
