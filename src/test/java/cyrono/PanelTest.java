/*
 * Checks the circuit panels through their own controls. These include the source and load editors
 * that take the place of a label while open, the symmetric-source and symmetric-load buttons, and
 * the neutral-wire checkbox. They also include the results window opened by oblicz and the error
 * windows shown for inputs a circuit type rejects. Panels come from a started applet, and obraz
 * paints a component into an offscreen image so its drawing code runs and two paintings can be
 * compared. komunikaty reads the error texts, and zamknijOkna between cases clears them so each
 * assertion sees only the newest message.
 */
package cyrono;

import static cyrono.FmtTest.rowne;
import static cyrono.Uzytkownik.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;

public class PanelTest {

  @After
  public void sprzatnij() {
    zamknijOkna();
  }

  /** What c paints, in an image of its size. */
  static BufferedImage obraz(Component c) {
    // The image matches the component's current size; painting runs through naEdt on the event
    // thread, and the Graphics is disposed afterwards.
    BufferedImage b = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
    naEdt(() -> {
      Graphics g = b.getGraphics();
      c.paint(g);
      g.dispose();
    });
    return b;
  }

  static int[] piksele(BufferedImage b) {
    // Every pixel as a packed RGB int, row by row, so two paintings can be compared with
    // Arrays.equals.
    return b.getRGB(0, 0, b.getWidth(), b.getHeight(), null, 0, b.getWidth());
  }

  @Test
  public void edycjaZrodlaPokazujeWartosciPoOKIPoKliknieciuWTlo() {
    Panel_gt p = start().panel_gt;
    // A press on the E1 label opens the source editor and hides the label.
    mysz(p.le1, MouseEvent.MOUSE_PRESSED, 3, 3);
    assertTrue(p.edycjaZrodla.isVisible());
    assertFalse(p.le1.isVisible());
    p.e1.setText("1,5");
    p.e2.setText("2j");
    // The values typed as 1,5 and 2j come back in the labels normalised as 1.5 and 0+2j.
    klik(p.edycjaZrodlaOK);
    assertFalse(p.edycjaZrodla.isVisible());
    assertTrue(p.le1.isVisible());
    assertEquals("E1=1.5", p.le1.getText());
    assertEquals("E2=0+2j", p.le2.getText());
    mysz(p.le3, MouseEvent.MOUSE_PRESSED, 3, 3);
    p.e3.setText("-3");
    // A press on the panel background also closes the editor and keeps the edited value, just as
    // OK does.
    mysz(p, MouseEvent.MOUSE_PRESSED, 5, 5);
    assertFalse(p.edycjaZrodla.isVisible());
    assertEquals("E3=-3", p.le3.getText());
  }

  @Test
  public void edycjaOdbiornikaZTylkoZIZRLC() {
    Panel_tg p = start().panel_tg;
    mysz(p.lz1, MouseEvent.MOUSE_PRESSED, 3, 3);
    assertTrue(p.edycjaOdbiornika.isVisible());
    // In Z mode the R field is read-only; unchecking edycjaOdbiornikaZ swaps which fields can be
    // edited.
    assertFalse(p.tr1.isEditable());
    p.z1.setText("2-1j");
    klik(p.edycjaOdbiornikaOK);
    assertEquals("Z1=2-1j", p.lz1.getText());

    mysz(p.lz2, MouseEvent.MOUSE_PRESSED, 3, 3);
    zaznacz(p.edycjaOdbiornikaZ, false);
    assertTrue(p.tr1.isEditable());
    assertFalse(p.z1.isEditable());
    // wpisz fires TEXT_VALUE_CHANGED, so Z is recomputed as R and L are typed: 3 + j*2*pi*50*0.1 =
    // 3+31.416j.
    wpisz(p.tr1, "3");
    wpisz(p.tl1, "0.1");
    assertEquals("3+31.416j", p.z1.getText());
    // The painting saved while L is set is compared later with the painting after L is cleared.
    int[] rl = piksele(obraz(p));
    // zmiana f przelicza Z: 2*pi*100*0.1 = 62.832
    wpisz(p.f, "100");
    assertEquals("3+62.832j", p.z1.getText());
    klik(p.edycjaOdbiornikaOK);
    assertEquals("Z1=3+62.832j", p.lz1.getText());
    // symbol odbiornika idzie za polami R, L, C
    wpisz(p.tl1, "");
    // Differing pixels show that clearing L changed the drawn load symbol.
    assertFalse(Arrays.equals(rl, piksele(obraz(p))));
  }

  @Test
  public void zrodloSymetryczneZPierwszegoNapiecia() {
    Applet1 a = start();
    Panel_gz gz = a.panel_gz;
    gz.e1.setText("2");
    klik(gz.symE);
    // From E1 = 2: E2 = 2a^2 = -1-1.732j and E3 = 2a = -1+1.732j.
    assertEquals("-1-1.732j", gz.e2.getText());
    assertEquals("E3=-1+1.732j", gz.le3.getText());
    Panel_tt tt = a.panel_tt;
    tt.e12.setText("2j");
    klik(tt.symE);
    // E31 = E12 a, E23 = E12 a^2
    assertEquals("-1.732-1j", tt.e31.getText());
    // 2j * (-0.5 - 0.866j) = 1.732 - 1j.
    assertEquals("E23=1.732-1j", tt.le23.getText());
  }

  @Test
  public void odbiornikSymetrycznyKopiujeZIRLC() {
    Panel_gt p = start().panel_gt;
    p.z12.setText("2+1j");
    klik(p.symZ);
    assertEquals("2+1j", p.z23.getText());
    assertEquals("Z31=2+1j", p.lz31.getText());
    zaznacz(p.edycjaOdbiornikaZ, false);
    wpisz(p.tr12, "5");
    // In RLC mode, symZ copies the R, L and C fields of phase 12 as well as Z.
    wpisz(p.tc12, "1m");
    klik(p.symZ);
    assertEquals("5", p.tr31.getText());
    assertEquals("1m", p.tc23.getText());
    assertEquals(p.z12.getText(), p.z31.getText());
  }

  @Test
  public void przewodZerowyPrzelaczaTypIPolaZn() {
    Panel_gz p = start().panel_gz;
    p.z1.setText("1");
    p.z2.setText("1");
    p.z3.setText("2");
    // Unchecking pZero switches obwod1 to type 0 and hides the Zn fields.
    zaznacz(p.pZero, false);
    assertEquals(0, p.obwod1.typ);
    assertFalse(p.rl0.isVisible());
    assertFalse(p.trn.isVisible());
    klik(p.oblicz);
    // Millman: u0 = -e3/5, i1 = e1 - u0
    assertEquals("I1=0.9+0.1732j", p.li1.getText());
    zaznacz(p.pZero, true);
    assertEquals(1, p.obwod1.typ);
    assertTrue(p.rl0.isVisible());
    assertTrue(p.lrl0.isVisible());
    klik(p.oblicz);
    // With Zn at its starting 0, u0 = 0, so i1 = e1/z1 = 1/1 = 1.
    assertEquals("I1=1", p.li1.getText());
  }

  @Test
  public void obliczPokazujeWyniki() {
    Applet1 a = start();
    Panel_gt p = a.panel_gt;
    p.z12.setText("1");
    p.z23.setText("1");
    p.z31.setText("1");
    klik(p.oblicz);
    assertTrue(p.obwodWyniki.isVisible());
    // The results window holds the panel's own Obwod object, not a separate one.
    assertSame(p.obwod1, p.obwodWyniki.obwod1);
    rowne(1.5, 0.866, p.obwod1.i12);
    assertEquals("I1=3", p.li1.getText());
    klik(p.obwodWyniki.zamknij);
    assertFalse(p.obwodWyniki.isVisible());
    // wyniki każdego typu dają się narysować
    klik(a.panel_gz.oblicz);
    klik(a.panel_tt.oblicz);
    klik(a.panel_tg.oblicz);
    obraz(p.obwodWyniki);
    obraz(a.panel_gz.obwodWyniki);
    obraz(a.panel_tt.obwodWyniki);
    obraz(a.panel_tg.obwodWyniki);
  }

  @Test
  public void gwiazdaGwiazdaOdrzucaZwarciaZeroweZrodlaIUjemneR() {
    Panel_gz p = start().panel_gz;
    // z1 = 0 while Zn is still 0 is rejected, and the results window stays hidden.
    p.z1.setText("0");
    klik(p.oblicz);
    assertEquals("[Zwarcie w fazie nie moze istniec przy zwarciu w przew. zerowym!]",
        komunikaty().toString());
    assertFalse(p.obwodWyniki.isVisible());
    zamknijOkna();
    // Zn = 1 allows a single short, so zeroing z2 as well breaks the one-phase rule; wykresWekt
    // runs this check too and opens no chart.
    p.rl0.setText("1");
    p.z2.setText("0");
    klik(p.wykresWekt);
    assertEquals("[Zwarcie moze wystepowac conajwyzej w jednej fazie!]", komunikaty().toString());
    assertNull(okno(WykresWektorowy.class));
    zamknijOkna();
    p.z1.setText("1");
    p.z2.setText("1");
    p.e1.setText("0");
    p.e2.setText("0");
    p.e3.setText("0");
    // pomiarP refuses to open when all three sources are zero.
    klik(p.pomiarP);
    assertEquals("[Wartosci wszystkich wymuszen sa zerowe!]", komunikaty().toString());
    assertFalse(p.pomiarMocy.isVisible());
    zamknijOkna();
    p.e1.setText("1");
    p.rl0.setText("-1");
    klik(p.oblicz);
    assertEquals("[Rezystancja nie moze byc ujemna!]", komunikaty().toString());
    // The rejected Zn leaves the earlier results in place: I1 still shows its starting value.
    assertEquals("I1=0.8-0.4j", p.li1.getText());
  }

  @Test
  public void gwiazdaTrojkatOdrzucaKazdeZwarcie() {
    Panel_gt p = start().panel_gt;
    p.z23.setText("0");
    klik(p.oblicz);
    // For this circuit type, any zero load impedance is rejected.
    assertEquals("[Zwarcie w fazie jest niedozwolone!]", komunikaty().toString());
    assertFalse(p.obwodWyniki.isVisible());
  }

  @Test
  public void trojkatTrojkatSprawdzaSumeNapiecIUjemneR() {
    Panel_tt p = start().panel_tt;
    // E12 = 2 breaks the zero sum of the starting symmetric set.
    p.e12.setText("2");
    klik(p.oblicz);
    assertEquals("[Suma wartosci wymusze\u0144 musi by\u0107 r\u00f3wna zero!]",
        komunikaty().toString());
    assertFalse(p.obwodWyniki.isVisible());
    zamknijOkna();
    p.e12.setText("1");
    // A real part of -1 counts as a negative resistance.
    p.z23.setText("-1+1j");
    klik(p.oblicz);
    assertEquals("[Rezystancja nie mo\u017ce by\u0107 ujemna!]", komunikaty().toString());
  }

  @Test
  public void trojkatGwiazdaDopuszczaJednoZwarcie() {
    Panel_tg p = start().panel_tg;
    p.z1.setText("0");
    p.z2.setText("1");
    p.z3.setText("1");
    klik(p.oblicz);
    // One zero impedance is allowed for this type, so no error window appears.
    assertTrue(komunikaty().isEmpty());
    assertTrue(p.obwodWyniki.isVisible());
    // i1 = e12 - e31
    assertEquals("I1=1.5-0.866j", p.li1.getText());
    p.z2.setText("0");
    klik(p.oblicz);
    assertEquals("[Zwarcie moze wystepowac conajwyzej w jednej fazie!]", komunikaty().toString());
  }
}
