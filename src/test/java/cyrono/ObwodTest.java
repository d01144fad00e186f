/*
 * Checks Obwod.Oblicz for five circuit types selected by the constructor argument. Types 0 and 1
 * are star loads without and with a neutral wire, type 2 is a delta load fed from star sources,
 * and types 3 and 4 are delta and star loads fed from line-to-line voltages. The helpers fill
 * symmetric sources built from o.a, so each expected value can be worked out by hand. Kirchhoff's
 * current sum at the star point is checked wherever a shorted phase shifts the currents.
 */
package cyrono;

import static cyrono.FmtTest.rowne;

import VisualNumerics.math.Complex;
import org.junit.Test;

public class ObwodTest {

  /**
   * Imaginary part of o.a, which the asserted values show to be -0.5 + S3 j.
   */
  static final double S3 = Math.sqrt(3) / 2;

  /** Symetryczne źródła gwiazdy 1, a^2, a, tak jak je wyprowadza "Źródło symetryczne". */
  static Obwod gwiazda(int typ, double z1, double z2, double z3) {
    Obwod o = new Obwod(typ);
    o.e1 = new Complex(1);
    // e3 is built first because e2 is derived from it: e2 = e3 * a = a^2.
    o.e3 = Complex.multiply(o.e1, o.a);
    o.e2 = Complex.multiply(o.e3, o.a);
    o.z1 = new Complex(z1);
    o.z2 = new Complex(z2);
    o.z3 = new Complex(z3);
    return o;
  }

  /** Symetryczne napięcia międzyprzewodowe 1, a^2, a. */
  static Obwod trojkat(int typ) {
    Obwod o = new Obwod(typ);
    o.e12 = new Complex(1);
    o.e31 = o.a;
    o.e23 = Complex.multiply(o.a, o.a);
    return o;
  }

  @Test
  public void typ0MillmanIMocFaz() {
    Obwod o = gwiazda(0, 1, 1, 1);
    o.Oblicz();
    // With equal loads, u0 = 0, and each phase current equals its source divided by 1.
    rowne(0, 0, o.u0);
    rowne(1, 0, o.i1);
    // z3 = 2: u0 = (e1 + e2 + e3/2)/2.5 = -e3/5
    o = gwiazda(0, 1, 1, 2);
    o.Oblicz();
    rowne(0.1, -S3 / 5, o.u0);
    // i1 = e1 - u0 = 1 - (0.1 - 0.1732j) = 0.9 + 0.1732j.
    rowne(0.9, S3 / 5, o.i1);
    // p1 = u1 conj(i1) = |0.9+0.1732j|^2
    rowne(0.84, 0, o.p1);
    // Without a neutral wire, the three phase currents must sum to zero.
    rowne(0, 0, Complex.add(o.i1, Complex.add(o.i2, o.i3)));
  }

  @Test
  public void typ0ZwarcieWFaziePrzyciagaPunktGwiazdowy() {
    Obwod o = gwiazda(0, 1, 0, 1);
    o.Oblicz();
    // z2 = 0 pins the star point to e2 = -0.5 - 0.866j, so u2 = 0 and i1 = e1 - e2 = 1.5 + 0.866j.
    rowne(-0.5, -S3, o.u0);
    rowne(1.5, S3, o.i1);
    rowne(0, 0, o.u2);
    rowne(0, 0, Complex.add(o.i1, Complex.add(o.i2, o.i3)));
  }

  @Test
  public void typ1ZPrzewodemZerowymZerowymINiezerowym() {
    Obwod o = gwiazda(1, 1, 1, 2);
    o.Oblicz();
    rowne(0, 0, o.u0);
    // i0 = e1 + e2 + e3/2 = -e3/2
    rowne(0.25, -S3 / 2, o.i0);
    o.rl0 = new Complex(1);
    o.Oblicz();
    // Zn = 1 dokłada 1 do mianownika: u0 = -e3/2 / 3.5
    rowne(1 / 14.0, -S3 / 7, o.u0);
    // With Zn = 1, the neutral current equals u0.
    rowne(o.u0.re, o.u0.im, o.i0);
  }

  @Test
  public void typ1ZwarcieFazyPrzyPrzewodzieZerowymSpelniaBilansPradow() {
    Obwod o = gwiazda(1, 0, 1, 0);
    o.z3 = new Complex(1, 0.5);
    o.rl0 = new Complex(1);
    o.Oblicz();
    // Phase 1 is shorted, so the star point sits at e1 = 1 and i0 = u0/1 = 1; the phase currents
    // then sum to i0, not to zero.
    rowne(1, 0, o.i0);
    rowne(1, 0, Complex.add(o.i1, Complex.add(o.i2, o.i3)));
    // i1 = i0 - i2 - i3 = 1 - (-1.5-0.866j) - (-0.8536+1.2928j)
    rowne(3.3536, -0.4268, roundTo4(o.i1));
    // The next two cases short phase 2 and then phase 3 with Zn = 2, and check only the current
    // balance.
    o = gwiazda(1, 1, 0, 1);
    o.rl0 = new Complex(2);
    o.Oblicz();
    rowne(o.i0.re, o.i0.im, Complex.add(o.i1, Complex.add(o.i2, o.i3)));
    o = gwiazda(1, 1, 1, 0);
    o.rl0 = new Complex(2);
    o.Oblicz();
    rowne(o.i0.re, o.i0.im, Complex.add(o.i1, Complex.add(o.i2, o.i3)));
  }

  /**
   * Rounds both parts to four decimal places.
   */
  static Complex roundTo4(Complex c) {
    return new Complex(Math.round(c.re * 1e4) / 1e4, Math.round(c.im * 1e4) / 1e4);
  }

  @Test
  public void typ2Trojkat() {
    // The star impedances are zero; only the three delta impedances take the load.
    Obwod o = gwiazda(2, 0, 0, 0);
    o.z12 = new Complex(1);
    o.z23 = new Complex(1);
    o.z31 = new Complex(1);
    o.Oblicz();
    // u12 = e1 - e2 = 1 - (-0.5 - 0.866j) = 1.5 + 0.866j, and with z12 = 1 the current i12 equals
    // it.
    rowne(1.5, S3, o.u12);
    rowne(1.5, S3, o.i12);
    // i1 = i12 - i31 = 2e1 - e2 - e3 = 3
    rowne(3, 0, o.i1);
  }

  @Test
  public void typ3TrojkatZasilanyNapieciamiMiedzyprzewodowymi() {
    Obwod o = trojkat(3);
    o.z12 = new Complex(1);
    o.z23 = new Complex(2);
    o.z31 = new Complex(1);
    o.Oblicz();
    rowne(1, 0, o.u12);
    // i1 = e12/1 - e31/1 = 1 - a
    rowne(1.5, -S3, o.i1);
    // i23 = e23/z23 = a^2/2 = -0.25 - 0.433j.
    rowne(-0.25, -S3 / 2, o.i23);
  }

  @Test
  public void typ4GwiazdaZasilanaNapieciamiMiedzyprzewodowymi() {
    Obwod o = trojkat(4);
    o.z1 = new Complex(1);
    o.z2 = new Complex(1);
    o.z3 = new Complex(1);
    o.Oblicz();
    // i1 = (e12 - e31)/(3z)
    rowne(0.5, -S3 / 3, o.i1);
    // u1 = i1 * z1, and z1 = 1 here.
    rowne(0.5, -S3 / 3, o.u1);
    // jedno zwarcie: TopDet = z2 z3 = 1, i1 = e12 - e31, u1 = 0
    o.z1 = new Complex(0);
    o.Oblicz();
    rowne(1.5, -S3, o.i1);
    rowne(-1, 0, o.i2);
    rowne(0, 0, o.u1);
  }
}
