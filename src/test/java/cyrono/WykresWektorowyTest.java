/*
 * Checks the phasor chart window for each panel. The tests cover the start and end points kept in
 * wektor, checkbox labels and visibility, and the wektorWidoczny flags tied to the checkboxes.
 * They also cover the zoom limits, a cursor that reads voltage and current at the mouse relative
 * to a clicked reference point, and layout after a resize.
 */
package cyrono;

import static cyrono.PanelTest.obraz;
import static cyrono.Uzytkownik.*;
import static org.junit.Assert.*;

import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import org.junit.After;
import org.junit.Test;

public class WykresWektorowyTest {

  @After
  public void sprzatnij() {
    zamknijOkna();
  }

  static WykresWektorowy otworz(java.awt.Button wykresWekt) {
    klik(wykresWekt);
    WykresWektorowy w = okno(WykresWektorowy.class);
    obraz(w);
    return w;
  }

  @Test
  public void wektoryIPolaWyboruWedlugTypu() {
    Applet1 a = start();
    WykresWektorowy w = otworz(a.panel_gz.wykresWekt);
    assertEquals("Wykres wektorowy", w.getTitle());
    // Vector 0 runs from (0,0) to (1,0): E1 drawn from the origin.
    assertArrayEquals(new double[] {0, 0, 1, 0}, w.wektor[0], 1e-9);
    assertEquals("In", w.x2_v.getLabel());
    assertTrue(w.wektorWidoczny[10]);
    zaznacz(w.u1_v, false);
    assertFalse(w.wektorWidoczny[3]);
    obraz(w);

    // Without the neutral wire the chart shows Un and hides the vector in slot 10.
    zaznacz(a.panel_gz.pZero, false);
    w = otworz(a.panel_gz.wykresWekt);
    assertEquals("Un", w.x1_v.getLabel());
    assertFalse(w.x2_v.isVisible());
    assertFalse(w.wektorWidoczny[10]);

    w = otworz(a.panel_gt.wykresWekt);
    assertEquals("U12", w.u1_v.getLabel());
    assertEquals("I31", w.x3_v.getLabel());
    assertTrue(w.wektorWidoczny[11]);

    w = otworz(a.panel_tt.wykresWekt);
    assertEquals("E12", w.e1_v.getLabel());
    assertFalse(w.u1_v.isVisible());
    assertFalse(w.wektorWidoczny[3]);
    // odznaczenie I12 chowa też -I12 w węźle 2
    zaznacz(w.x1_v, false);
    assertFalse(w.wektorWidoczny[9]);
    assertFalse(w.wektorWidoczny[13]);
    // Slot 12 belongs to a different vector and stays visible.
    assertTrue(w.wektorWidoczny[12]);
    obraz(w);

    w = otworz(a.panel_tg.wykresWekt);
    assertEquals("E12", w.e1_v.getLabel());
    assertFalse(w.x1_v.isVisible());
    // E12 zaczyna się w końcu U2
    assertEquals(a.panel_tg.obwod1.u2.re, w.wektor[0][0], 1e-9);
  }

  @Test
  public void zoomWGranicachTabeli() {
    WykresWektorowy w = otworz(start().panel_gz.wykresWekt);
    klik(w.zoomIn);
    assertEquals(1.5, w.zoom, 0);
    // Further clicks stop at 5.0 going in and at 0.25 going out.
    for (int i = 0; i < 10; i++) klik(w.zoomIn);
    assertEquals(5.0, w.zoom, 0);
    for (int i = 0; i < 10; i++) klik(w.zoomOut);
    assertEquals(0.25, w.zoom, 0);
  }

  @Test
  public void kursorOdczytujeUIIOdPunktuOdniesienia() {
    WykresWektorowy w = otworz(start().panel_gz.wykresWekt);
    zaznacz(w.kursor_v, true);
    assertTrue(w.kursorLabelE.isVisible());
    assertEquals("U: 0", w.kursorLabelE.getText());
    // środek (160,160), 100 px to największe E = 1, a prądy 1.25 * max|I| = 1.25 * 0.99998
    mysz(w, MouseEvent.MOUSE_MOVED, 210, 160);
    // 50 px right of the centre gives U = 0.5, and 0.5 * 1.25 * 0.99998 rounds to I = 0.625.
    assertEquals("U: 0.5", w.kursorLabelE.getText());
    assertEquals("I: 0.625", w.kursorLabelI.getText());
    // A click makes (210,110) the reference point, so the reading there becomes 0.
    mysz(w, MouseEvent.MOUSE_CLICKED, 210, 110);
    assertEquals("U: 0", w.kursorLabelE.getText());
    mysz(w, MouseEvent.MOUSE_MOVED, 210, 60);
    // 50 px above the reference reads 0+0.5j; screen y grows downward, so moving up gives a
    // positive imaginary part.
    assertEquals("U: 0+0.5j", w.kursorLabelE.getText());
    // poza obszarem wykresu odczyt stoi
    mysz(w, MouseEvent.MOUSE_MOVED, 10, 60);
    assertEquals("U: 0+0.5j", w.kursorLabelE.getText());
    zaznacz(w.kursor_v, false);
    assertFalse(w.kursorLabelI.isVisible());
  }

  @Test
  public void zmianaRozmiaruIZamkniecie() {
    WykresWektorowy w = otworz(start().panel_gz.wykresWekt);
    naEdt(() -> {
      // The new size is 200 by 500; the resize event is dispatched directly so the handler runs
      // before the assertions.
      w.setSize(200, 500);
      w.dispatchEvent(new ComponentEvent(w, ComponentEvent.COMPONENT_RESIZED));
    });
    assertEquals(290, w.xMax);
    assertEquals(500, w.yMax);
    assertEquals(180, w.zamknij.getX());
    assertEquals(435, w.zamknij.getY());
    klik(w.zamknij);
    assertFalse(w.isDisplayable());
  }
}
