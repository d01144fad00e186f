/*
 * Checks the static text conversions of Fmt. These cover complex numbers read from and written in
 * the re+imj and modulus e^j degrees forms, and numbers with engineering prefixes. They also cover
 * the impedance R + j(2 pi f L - 1/(2 pi f C)) built from four text fields. Tests that change the
 * shared Fmt.reim flag set it back to true, because other tests expect the algebraic form.
 */
package cyrono;

import static org.junit.Assert.assertEquals;

import VisualNumerics.math.Complex;
import java.awt.TextField;
import org.junit.Test;

public class FmtTest {

  /**
   * Compares both parts of c with the expected values to within 1e-9; other test classes import
   * it.
   */
  static void rowne(double re, double im, Complex c) {
    assertEquals(re, c.re, 1e-9);
    assertEquals(im, c.im, 1e-9);
  }

  @Test
  public void str2cplCzytaPostacieLiczbIOdrzucaResztę() {
    rowne(3, -4, Fmt.str2cpl("3-4j"));
    // A leading space and a comma as the decimal separator are both accepted.
    rowne(-0.5, 0.866, Fmt.str2cpl(" -0,5+0,866j"));
    rowne(0, 2, Fmt.str2cpl("2j"));
    rowne(-5, 0, Fmt.str2cpl("-5"));
    // Modulus 2 at 90 degrees reads as 0+2j.
    rowne(0, 2, Fmt.str2cpl("2e^j90"));
    rowne(Double.MAX_VALUE, Double.MAX_VALUE, Fmt.str2cpl("INF"));
    rowne(0, 0, Fmt.str2cpl("abc"));
    rowne(0, 0, Fmt.str2cpl("1e^jx"));
    // brak modułu części urojonej: 0, a nie część z poprzedniego wywołania
    Fmt.str2cpl("1+2j");
    rowne(0, 0, Fmt.str2cpl("3+j"));
  }

  @Test
  public void cpl2strPiszeObaFormatyIInf() {
    Fmt.reim = true;
    assertEquals("3-4j", Fmt.cpl2str(new Complex(3, -4)));
    // An imaginary part as small as 1e-12 is left out of the text.
    assertEquals("-0.5", Fmt.cpl2str(new Complex(-0.5, 1e-12)));
    assertEquals("inf", Fmt.cpl2str(Fmt.str2cpl("inf")));
    Fmt.reim = false;
    assertEquals("2e^j90", Fmt.cpl2str(new Complex(0, 2)));
    // |3-4j| = 5 and atan2(-4, 3) = -53.13 degrees, giving 5e^j-53.13.
    assertEquals("5e^j-53.13", Fmt.cpl2str(new Complex(3, -4)));
    assertEquals("0", Fmt.cpl2str(new Complex(0)));
    Fmt.reim = true;
  }

  @Test
  public void eng2dblRozumiePrzedrostkiIWykladnik() {
    assertEquals(4700, Fmt.eng2dbl("4.7k"), 1e-9);
    assertEquals(0.0318, Fmt.eng2dbl("31.8m"), 1e-12);
    assertEquals(2000, Fmt.eng2dbl("2e3"), 1e-9);
    // An unknown suffix makes the whole value 0 instead of ignoring the suffix.
    assertEquals(0, Fmt.eng2dbl("5x"), 0);
    assertEquals(0, Fmt.eng2dbl(""), 0);
  }

  @Test
  public void dbl2engDobieraPrzedrostek() {
    assertEquals("47m", Fmt.dbl2eng(0.047));
    assertEquals("2.2k", Fmt.dbl2eng(2200));
    // Exactly 1000 already takes the k prefix.
    assertEquals("1k", Fmt.dbl2eng(1000));
    assertEquals("inf", Fmt.dbl2eng(Double.MAX_VALUE));
  }

  @Test
  public void odb2strLiczyZzRLCIf() {
    Fmt.reim = true;
    TextField r = new TextField("3"), l = new TextField("0.1"), c = new TextField(""),
        f = new TextField("50");
    // X = 2*pi*50*0.1 = 31.416; brak C nie odejmuje nic
    assertEquals("3+31.416j", Fmt.odb2str(r, l, c, f));
    // 1/(2*pi*50*100u) = 31.831
    c.setText("100u");
    // 31.416 - 31.831 = -0.415, written as -0.4151.
    assertEquals("3-0.4151j", Fmt.odb2str(r, l, c, f));
    // f = 0 daje 2*pi*f = 1: X = L - 1/C = 2 - 1
    l.setText("2");
    c.setText("1");
    f.setText("0");
    assertEquals("3+1j", Fmt.odb2str(r, l, c, f));
  }
}
