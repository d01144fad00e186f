/*
 * Checks the applet when its own main starts it and when a host frame starts it. The tests cover
 * the window that main opens, the panel shown for each entry of the typObwodu Choice, the
 * number-format checkboxes and the title label's reaction to the mouse. Each test sends AWT events
 * through Uzytkownik on the event thread. sprzatnij disposes every Frame afterwards, so the next
 * test's okno and komunikaty do not find windows, including Blad error windows, left by this one.
 */
package cyrono;

import static cyrono.Uzytkownik.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import org.junit.After;
import org.junit.Test;

public class Applet1Test {

  /**
   * Runs after each test; without it, frames left open would still turn up in later
   * Frame.getFrames() scans.
   */
  @After
  public void sprzatnij() {
    zamknijOkna();
  }

  @Test
  public void mainOtwieraOknoZApletem() throws Exception {
    Applet1.main(new String[0]);
    // Queues an empty task so that any work main posted to the event thread has finished before
    // the frames are searched.
    naEdt(() -> { });
    Frame f = null;
    // Keeps the last showing frame with this title; frames from earlier tests were disposed, so
    // only the one main opened should match.
    for (Frame k : Frame.getFrames())
      if ("Wirtualne Laboratorium".equals(k.getTitle()) && k.isShowing()) f = k;
    assertNotNull(f);
    // main is expected to place the applet as the frame's first component.
    Applet1 a = (Applet1) f.getComponent(0);
    assertTrue(a.isStandalone);
    assertEquals(640, a.getWidth());
    assertEquals(480, a.getHeight());
    assertEquals("I1=0.8-0.4j", a.panel_gz.li1.getText());
  }

  @Test
  public void startPokazujeGwiazdeGwiazdeZWynikamiDomyslnymi() {
    Applet1 a = start();
    assertEquals("Gwiazda-gwiazda", a.typObwodu.getSelectedItem());
    assertEquals(5, a.typObwodu.getItemCount());
    assertEquals("Wirtualne Laboratorium", a.tytul.getText());
    assertTrue(a.fmt1.getState());
    assertTrue(a.panel_gz.isVisible());
    // E symetryczne, Z1 = 1+0.5j, Zn = 0: I1 = 1/(1+0.5j)
    assertEquals("I1=0.8-0.4j", a.panel_gz.li1.getText());
    assertEquals("I2=-0.5-0.866j", a.panel_gz.li2.getText());
  }

  @Test
  public void wyborTypuObwoduPokazujeTylkoJegoPanel() {
    Applet1 a = start();
    Panel[] panele = {a.panel_gz, a.panel_gt, a.panel_tt, a.panel_tg, a.panel_gg};
    String[] typy = {"Gwiazda-trójkąt", "Trójkąt-trójkąt", "Trójkąt-gwiazda", "Eksperyment",
        "Gwiazda-gwiazda"};
    // For each entry of typy, the index into panele of the one panel that must be visible; the
    // last entry switches back to the first type, so the return to it is checked too.
    int[] widoczny = {1, 2, 3, 4, 0};
    for (int t = 0; t < typy.length; t++) {
      wybierz(a.typObwodu, typy[t]);
      for (int p = 0; p < panele.length; p++)
        assertEquals(typy[t] + " " + p, p == widoczny[t], panele[p].isVisible());
    }
  }

  @Test
  public void formatLiczbPrzepisujeKazdyPanel() {
    Applet1 a = start();
    // Switches Fmt.reim off; the assertions then check that labels and fields in all five panels
    // were rewritten in modulus-angle form, e.g. 1+0.5j becomes 1.118e^j26.565, since sqrt(1.25) =
    // 1.118 and atan(0.5) = 26.565 degrees.
    zaznacz(a.fmt2, true);
    assertFalse(Fmt.reim);
    assertEquals("E1=1e^j0", a.panel_gz.le1.getText());
    assertEquals("I1=0.894e^j-26.565", a.panel_gz.li1.getText());
    assertEquals("Z12=1.118e^j26.565", a.panel_gt.lz12.getText());
    assertEquals("1.118e^j26.565", a.panel_gt.z12.getText());
    assertEquals("E12=1e^j0", a.panel_tt.le12.getText());
    assertEquals("Z1=1.118e^j26.565", a.panel_tg.lz1.getText());
    assertEquals("1.118e^j26.565", a.panel_gg.z1.getText());
    zaznacz(a.fmt1, true);
    assertTrue(Fmt.reim);
    assertEquals("I1=0.8-0.4j", a.panel_gz.li1.getText());
    assertEquals("-0.5-0.866j", a.panel_gg.e2.getText());
    assertEquals("E31=-0.5+0.866j", a.panel_tg.le31.getText());
  }

  @Test
  public void tytulOtwieraOProgramieIPodswietlaSie() {
    Applet1 a = start();
    // Any point inside the label will do; the foreground turns red on entry and returns to black
    // on exit.
    mysz(a.tytul, MouseEvent.MOUSE_ENTERED, 5, 5);
    assertEquals(Color.red, a.tytul.getForeground());
    mysz(a.tytul, MouseEvent.MOUSE_CLICKED, 5, 5);
    assertEquals("[O programie:]", komunikaty().toString());
    mysz(a.tytul, MouseEvent.MOUSE_EXITED, 5, 5);
    assertEquals(Color.black, a.tytul.getForeground());
    // The click opened a Blad window, which okno finds; its zamknij button must dispose it so okno
    // then returns null.
    Blad b = okno(Blad.class);
    klik(b.zamknij);
    assertNull(okno(Blad.class));
  }
}
