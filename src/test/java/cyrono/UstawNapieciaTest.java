/*
 * Checks the window that sets source voltages by dragging vector tips. A press away from every tip
 * moves nothing, and dragging E1's tip, then picking a skala value, writes new source values when
 * the window closes. A delta panel receives differences of the vectors.
 */
package cyrono;

import static cyrono.PanelTest.obraz;
import static cyrono.Uzytkownik.*;
import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import org.junit.After;
import org.junit.Test;

public class UstawNapieciaTest {

  @After
  public void sprzatnij() {
    zamknijOkna();
  }

  @Test
  public void przeciagniecieWektoraISkalaZapisujaE() {
    Panel_gz p = start().panel_gz;
    mysz(p.le1, MouseEvent.MOUSE_PRESSED, 3, 3);
    klik(p.ustawNapiecia);
    UstawNapiecia u = okno(UstawNapiecia.class);
    assertEquals("Ustaw napięcia", u.getTitle());
    obraz(u);
    // z dala od grotów nic się nie rusza
    mysz(u, MouseEvent.MOUSE_PRESSED, 200, 80);
    mysz(u, MouseEvent.MOUSE_DRAGGED, 100, 100);
    // grot E1 w (260,160), 100 px na jednostkę
    mysz(u, MouseEvent.MOUSE_PRESSED, 260, 160);
    // Moving 50 px left and 50 px up at 100 px per unit gives 0.5+0.5j, and scale 10 makes it
    // 5+5j.
    mysz(u, MouseEvent.MOUSE_DRAGGED, 210, 110);
    wybierz(u.skala, "10");
    klik(u.zamknij);
    assertFalse(u.isDisplayable());
    assertEquals("5+5j", p.e1.getText());
    assertEquals("E1=5+5j", p.le1.getText());
    // E2 and E3 were not dragged, so only the scale applies: 10a^2 = -5-8.66j.
    assertEquals("-5-8.66j", p.e2.getText());
    assertEquals("E3=-5+8.66j", p.le3.getText());
  }

  @Test
  public void trojkatZapisujeRozniceWektorow() {
    Panel_tt p = start().panel_tt;
    klik(p.ustawNapiecia);
    UstawNapiecia u = okno(UstawNapiecia.class);
    obraz(u);
    klik(u.zamknij);
    // E12 = 1 - (-0.5-0.866j), E23 = -1.732j
    assertEquals("1.5+0.866j", p.e12.getText());
    assertEquals("E23=0-1.732j", p.le23.getText());
    assertFalse(u.isDisplayable());
  }
}
