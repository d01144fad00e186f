package cyrono;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the program as a user does: the AWT events of a click, a choice or a keystroke,
 * dispatched on the event thread, and the windows it opened.
 */
class Uzytkownik {

  /** Starts the applet in a shown frame, as a host does. */
  static Applet1 start() {
    Applet1[] a = new Applet1[1];
    naEdt(() -> {
      a[0] = new Applet1();
      Frame f = new Frame("host");
      f.add(a[0]);
      a[0].init();
      a[0].start();
      f.setSize(660, 520);
      f.setVisible(true);
    });
    return a[0];
  }

  /** Runs r on the event thread, then lets the events it posted run too. */
  static void naEdt(Runnable r) {
    if (EventQueue.isDispatchThread()) {
      r.run();
      return;
    }
    try {
      EventQueue.invokeAndWait(r);
      EventQueue.invokeAndWait(() -> { });
    } catch (Exception e) {
      throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
    }
  }

  static void klik(Button b) {
    naEdt(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
  }

  static void wybierz(Choice c, String s) {
    naEdt(() -> {
      c.select(s);
      c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, s, ItemEvent.SELECTED));
    });
  }

  static void zaznacz(Checkbox c, boolean stan) {
    naEdt(() -> {
      c.setState(stan);
      c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getLabel(),
          stan ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
    });
  }

  static void wpisz(TextField t, String s) {
    naEdt(() -> {
      t.setText(s);
      t.dispatchEvent(new TextEvent(t, TextEvent.TEXT_VALUE_CHANGED));
    });
  }

  static void mysz(Component c, int id, int x, int y) {
    naEdt(() -> c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false)));
  }

  /** The newest open window of the class k, or null. */
  static <T extends Frame> T okno(Class<T> k) {
    T o = null;
    for (Frame f : Frame.getFrames())
      if (k.isInstance(f) && f.isDisplayable()) o = k.cast(f);
    return o;
  }

  /** The texts of the open Blad windows. */
  static List<String> komunikaty() {
    List<String> l = new ArrayList<>();
    for (Frame f : Frame.getFrames())
      if (f instanceof Blad && f.isDisplayable()) l.add(((Blad) f).tresc.getText());
    return l;
  }

  static void zamknijOkna() {
    naEdt(() -> {
      for (Frame f : Frame.getFrames()) f.dispose();
    });
  }
}
