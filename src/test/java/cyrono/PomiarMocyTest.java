/*
 * Checks the power-measurement window opened by pomiarP. The tests cover the methods it lists with
 * and without a neutral wire, the warning label shown for each method, and whether the drawing
 * shows a value in red. czerwony finds red by scanning the painted pixels for pure red.
 */
package cyrono;

import static cyrono.PanelTest.obraz;
import static cyrono.PanelTest.piksele;
import static cyrono.Uzytkownik.*;
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

public class PomiarMocyTest {

  @After
  public void sprzatnij() {
    zamknijOkna();
  }

  /** Whether the painted panel shows a metered value in red. */
  static boolean czerwony(PomiarMocy p) {
    // Masks off the top byte before comparing with pure red.
    for (int px : piksele(obraz(p)))
      if ((px & 0xFFFFFF) == 0xFF0000) return true;
    return false;
  }

  @Test
  public void metodyIOstrzezeniaZPrzewodemZerowym() {
    Panel_gz gz = start().panel_gz;
    PomiarMocy p = gz.pomiarMocy;
    klik(gz.pomiarP);
    assertTrue(p.isVisible());
    assertSame(gz.obwod1, p.obwod1);
    // Four methods are listed when the neutral wire is present, and three without it.
    assertEquals(4, p.metodaPomiaru.getItemCount());
    assertEquals(1, p.metodaP);
    // Z niesymetryczne: 3*W1 = 3*0.8 wobec P = 2.6
    assertTrue(czerwony(p));
    assertTrue(p.uwaga1.isVisible());
    wybierz(p.metodaPomiaru, "2 watomierze");
    assertEquals(2, p.metodaP);
    // The window is painted before the warning labels are checked, as after each later method
    // change.
    obraz(p);
    assertTrue(p.uwaga2.isVisible());
    assertFalse(p.uwaga1.isVisible());
    wybierz(p.metodaPomiaru, "3 watomierze");
    assertEquals(3, p.metodaP);
    assertFalse(czerwony(p));
    wybierz(p.metodaPomiaru, "1 Wm. - moc bierna");
    assertEquals(4, p.metodaP);
    assertFalse(p.uwaga2.isVisible());
    obraz(p);
    assertTrue(p.uwaga1.isVisible());
    klik(p.zamknij);
    assertFalse(p.isVisible());
  }

  @Test
  public void bezPrzewoduZerowegoTrzyMetodyIAron() {
    Panel_gt gt = start().panel_gt;
    PomiarMocy p = gt.pomiarMocy;
    klik(gt.symZ);
    klik(gt.pomiarP);
    assertEquals(3, p.metodaPomiaru.getItemCount());
    // odbiornik symetryczny: 3*W1 = P
    assertFalse(czerwony(p));
    wybierz(p.metodaPomiaru, "2 watomierze");
    // układ Arona w trójprzewodowym mierzy P dokładnie
    assertFalse(czerwony(p));
    assertTrue(p.uwaga3.isVisible());
    klik(p.zamknij);
    // Reopening the window after z23 becomes unequal resets it to method 1 and marks the reading
    // red.
    gt.z23.setText("1");
    klik(gt.pomiarP);
    assertEquals(1, p.metodaP);
    assertTrue(czerwony(p));
  }
}
