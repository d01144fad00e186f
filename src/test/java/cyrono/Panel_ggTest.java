/*
 * Checks the Eksperyment panel. The tests cover line resistances together with an open phase, and
 * the checkboxes that derive E2 and E3, the other line resistances or the other loads from phase 1
 * while locking their fields. They also cover voltages set through the UstawNapiecia window and
 * the two chart buttons. Results appear in the panel's own text fields.
 */
package cyrono;

import static cyrono.FmtTest.rowne;
import static cyrono.Uzytkownik.*;
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

public class Panel_ggTest {

  @After
  public void sprzatnij() {
    zamknijOkna();
  }

  @Test
  public void obliczZRezystancjamiLiniiIPrzerwaWFazie() {
    Panel_gg p = start().panel_gg;
    p.rl1.setText("1");
    p.rl2.setText("1");
    p.rl3.setText("1");
    p.z1.setText("1");
    // inf makes phase 3 an open circuit, so i3 is 0 and i2 = -i1.
    p.z3.setText("inf");
    klik(p.oblicz);
    // faza 3 rozwarta: u0 = (e1+e2)/2, i1 = (e1-u0)/2
    assertEquals("0.375+0.2165j", p.i1.getText());
    assertEquals("-0.375-0.2165j", p.i2.getText());
    assertEquals("0", p.i3.getText());
    rowne(0.25, -0.433, p.obwod1.u0);
    // p1 = |u1|^2/2
    assertEquals(0.375, p.obwod1.p1.re, 1e-4);
    assertEquals(0, p.obwod1.p1.im, 1e-9);
    rowne(0, 0, p.obwod1.p3);
    // The power result is shown in a field inside this panel, not in a separate window.
    assertSame(p, p.p1.getParent());
    assertEquals("0.375", p.p1.getText());
  }

  @Test
  public void symetryczneWyprowadzajaIZamykajaPola() {
    Panel_gg p = start().panel_gg;
    wpisz(p.e1, "2");
    zaznacz(p.symE, true);
    assertFalse(p.e2.isEditable());
    assertEquals("-1-1.732j", p.e2.getText());
    wpisz(p.e1, "2j");
    assertEquals("-1.732-1j", p.e3.getText());
    zaznacz(p.symE, false);
    assertTrue(p.e2.isEditable());
    zaznacz(p.symRl, true);
    wpisz(p.rl1, "0,5");
    // With symRl on, typing 0,5 into rl1 copies 0.5 to the other lines.
    assertEquals("0.5", p.rl3.getText());
    zaznacz(p.symZ, true);
    wpisz(p.z1, "3j");
    assertEquals("0+3j", p.z2.getText());
    assertFalse(p.z3.isEditable());
  }

  @Test
  public void napieciaZWykresuIWykresy() {
    Panel_gg p = start().panel_gg;
    klik(p.ustawNapiecia);
    UstawNapiecia u = okno(UstawNapiecia.class);
    wybierz(u.skala, "100");
    klik(u.zamknij);
    assertFalse(u.isDisplayable());
    // Scale 100 multiplies the starting unit set: E2 = 100a^2 = -50-86.603j.
    assertEquals("100", p.e1.getText());
    assertEquals("-50-86.603j", p.e2.getText());
    assertEquals("-50+86.603j", p.e3.getText());
    klik(p.wykresWekt);
    // For this panel the vector chart labels x1_v as Un.
    assertEquals("Un", okno(WykresWektorowy.class).x1_v.getLabel());
    klik(p.wykresCzas);
    assertEquals(100, okno(WykresCzasowy.class).maxVectE, 1e-3);
  }
}
