/*
 * Checks the time-waveform window for each panel. The tests cover which signal checkboxes are
 * shown and how they are labelled, and the wektorWidoczny flags that choose which waveforms are
 * drawn. They also cover the three modes of the grupuj Choice with their tSkala, a cursor read in
 * time or in degrees, and layout after a resize. otworz clicks a panel's chart button, takes the
 * newest such window and paints it once.
 */
package cyrono;

import static cyrono.PanelTest.obraz;
import static cyrono.Uzytkownik.*;
import static org.junit.Assert.*;

import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import org.junit.After;
import org.junit.Test;

public class WykresCzasowyTest {

  @After
  public void sprzatnij() {
    zamknijOkna();
  }

  static WykresCzasowy otworz(java.awt.Button wykres) {
    klik(wykres);
    // okno returns the last displayable match, which is the window this click just opened.
    WykresCzasowy w = okno(WykresCzasowy.class);
    obraz(w);
    return w;
  }

  static void widoczne(WykresCzasowy w, boolean... oczekiwane) {
    // Only the leading slots given are checked; any further slots are left alone.
    for (int i = 0; i < oczekiwane.length; i++)
      assertEquals("slot " + i, oczekiwane[i], w.wektorWidoczny[i]);
  }

  @Test
  public void przebiegiWedlugTypu() {
    Applet1 a = start();
    WykresCzasowy w = otworz(a.panel_gz.wykresCzas);
    assertEquals("Wykres czasowy", w.getTitle());
    assertEquals(50, w.frequency, 0);
    assertEquals("i0", w.x2_v.getLabel());
    // For gwiazda-gwiazda, slot 11 is the only hidden waveform.
    widoczne(w, true, true, true, true, true, true, true, true, true, true, true, false, true,
        true, true);
    // i1 = 0.8-0.4j
    assertArrayEquals(new double[] {0.8, -0.4}, new double[] {w.wektor[6][0], w.wektor[6][1]},
        1e-9);

    w = otworz(a.panel_gt.wykresCzas);
    assertEquals("u12", w.u1_v.getLabel());
    assertEquals("i3", w.x3_v.getLabel());

    w = otworz(a.panel_tt.wykresCzas);
    assertFalse(w.u1_v.isVisible());
    // For trojkat-trojkat, slots 3 to 5 are hidden.
    widoczne(w, true, true, true, false, false, false, true, true, true, true, true, true);

    w = otworz(a.panel_tg.wykresCzas);
    assertFalse(w.x1_v.isVisible());
    assertEquals("e12", w.e1_v.getLabel());
  }

  @Test
  public void grupowanieIPolaWyboru() {
    WykresCzasowy w = otworz(start().panel_gz.wykresCzas);
    // Custom grouping sets tSkala to 80, unticks the signals and leaves only slots 0 to 2 visible.
    wybierz(w.grupuj, "Niestandardowy");
    assertEquals(2, w.grupujWg);
    assertEquals(80, w.tSkala, 0);
    assertFalse(w.i1_v.getState());
    widoczne(w, true, true, true, false, false, false, false, false, false, false, false, false,
        false, false, false);
    obraz(w);
    // Ticking p2_v turns slot 13 back on.
    zaznacz(w.p2_v, true);
    assertTrue(w.wektorWidoczny[13]);
    wybierz(w.grupuj, "Grupuj sygnały");
    assertEquals(1, w.grupujWg);
    assertEquals(30, w.tSkala, 0);
    assertTrue(w.i1_v.getState());
    widoczne(w, true, true, true, true, true, true, true, true, true, true, true, false, true,
        true, true);
    obraz(w);
    wybierz(w.grupuj, "Grupuj fazy");
    assertEquals(0, w.grupujWg);
  }

  @Test
  public void grupowanieTrojkataZostawiaPradyIChowaNapiecia() {
    WykresCzasowy w = otworz(start().panel_tt.wykresCzas);
    wybierz(w.grupuj, "Grupuj sygnały");
    widoczne(w, true, true, true, false, false, false, true, true, true);
    wybierz(w.grupuj, "Grupuj fazy");
    widoczne(w, true, true, true, false, false, false, true, true, true);
  }

  @Test
  public void kursorCzasuIKata() {
    WykresCzasowy w = otworz(start().panel_gz.wykresCzas);
    // The checkbox and both mouse events run inside one event-thread task.
    naEdt(() -> {
      zaznacz(w.kursor_v, true);
      mysz(w, MouseEvent.MOUSE_PRESSED, 20, 100);
      mysz(w, MouseEvent.MOUSE_DRAGGED, 114, 100);
    });
    assertTrue(w.kursor1.isVisible());
    // 94 px / (30 px/rad * 2 pi * 50 Hz) = 9.97 ms
    assertEquals("k1=9.97m", w.kursor1.getText());
    zaznacz(w.kursorFi, true);
    // 94 px / 30 px/rad = 180 stopni
    assertEquals("k1=180", w.kursor1.getText());
    assertEquals("k2=2", w.kursor2.getText());
    zaznacz(w.kursorT, true);
    assertEquals("k1=9.97m", w.kursor1.getText());
  }

  @Test
  public void zmianaRozmiaruIZamkniecie() {
    WykresCzasowy w = otworz(start().panel_gz.wykresCzas);
    naEdt(() -> {
      w.setSize(300, 400);
      // Dispatching COMPONENT_RESIZED directly runs the resize handling before the positions are
      // asserted.
      w.dispatchEvent(new ComponentEvent(w, ComponentEvent.COMPONENT_RESIZED));
    });
    assertEquals(560, w.xMax);
    assertEquals(390, w.zamknij.getX());
    assertEquals(342, w.zamknij.getY());
    klik(w.zamknij);
    assertFalse(w.isDisplayable());
    WykresCzasowy w2 = otworz(start().panel_gz.wykresCzas);
    // WINDOW_CLOSING from the frame also disposes the window.
    naEdt(() -> w2.dispatchEvent(new WindowEvent(w2, WindowEvent.WINDOW_CLOSING)));
    assertFalse(w2.isDisplayable());
  }
}
