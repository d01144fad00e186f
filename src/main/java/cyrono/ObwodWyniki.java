/*
 * Shows the computed results of an Obwod as text on an AWT panel with fixed pixel positions.
 * aktywuj stores the circuit and makes the panel visible, and the button hides it again. On every
 * repaint, paint reads the circuit's complex fields and uses obwod1.typ to choose which quantities
 * to show. Values are formatted through Fmt. Power and phase angle are derived here from the
 * voltages and currents rather than read from the circuit.
 */
package cyrono;

import VisualNumerics.math.Complex;

import java.awt.Button;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class ObwodWyniki extends Panel {

  /**
   * This is the panel's only control; pressing it calls zamknijAkcja.
   */
  Button zamknij=new Button("Zamknij");

  /**
   * aktywuj sets this and paint reads it with no null check, so it must be assigned before the
   * panel is first painted.
   */
  public Obwod obwod1;


  public ObwodWyniki() {

    // With a null layout, the button and every drawn string use absolute coordinates. The button
    // spans x 482 to 582 and y 260 to 280, to the right of the last row of results.
    setLayout(null);
    zamknij.setBounds(482,260,100,20);
    add(zamknij);
    zamknij.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { zamknijAkcja(); }
    });
    // Prints each press and release position to standard output as "x y" and has no other effect.
    addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        System.out.print(e.getX()+" ");
        System.out.println(e.getY());
      }
      public void mouseReleased(MouseEvent e) {
        System.out.print(e.getX()+" ");
        System.out.println(e.getY());
      }
    });
  }


  /**
   * Stores the reference itself, so later changes to the circuit's fields appear on the next
   * repaint.
   */
  public void aktywuj(Obwod obwod) {

    obwod1=obwod;
    setVisible(true);

  }


  /**
   * Draws a grid with columns at x 20, 200 and 380 and blocks headed at y 20, 120 and 220, with
   * rows 18 pixels apart. A typ of 2 or 3 picks the paired quantities such as Z12, U12 and I12,
   * and other values pick the single-index ones. A typ below 3 shows E1 to E3, otherwise E12 to
   * E31. Only typ 1 shows the Zn, Un and In column.
   */
  public void paint(Graphics g) {

    g.setFont(new Font("Dialog",Font.BOLD,12));
    g.drawString("Wymuszenia:",20,20);
    g.drawString("Impedancja odbiornika:",200,20);
    g.drawString("Napi\u0119cia odbiornika:",380,20);
    g.drawString("Pr\u0105dy:",20,120);
    // These headings appear only in the cases where values are drawn beneath them.
    if ((obwod1.typ == 2)|| (obwod1.typ == 3)) {
      g.drawString("Pr\u0105dy odbiornika:",200,120);
    }
    if (obwod1.typ == 1) {
      g.drawString("Przew\u00f3d zerowy:",380,120);
    }

    g.drawString("Moc pozorna odbiornika:",20,220);
    g.drawString("Wsp. mocy odbiornika:",200,220);
    // Headings are bold, values plain.
    g.setFont(new Font("Dialog",Font.PLAIN,12));

    if (obwod1.typ < 3) {
      g.drawString("E1="+Fmt.cpl2str(obwod1.e1),20,40);
      g.drawString("E2="+Fmt.cpl2str(obwod1.e2),20,58);
      g.drawString("E3="+Fmt.cpl2str(obwod1.e3),20,76);
      // Draws an 8-pixel line two pixels below each label's baseline, under the label's first
      // characters.
      g.drawLine(20,42,28,42);
      g.drawLine(20,60,28,60);
      g.drawLine(20,78,28,78);
    }
    else {
      g.drawString("E12="+Fmt.cpl2str(obwod1.e12),20,40);
      g.drawString("E23="+Fmt.cpl2str(obwod1.e23),20,58);
      g.drawString("E31="+Fmt.cpl2str(obwod1.e31),20,76);
      g.drawLine(20,42,28,42);
      g.drawLine(20,60,28,60);
      g.drawLine(20,78,28,78);

    }
    if ((obwod1.typ == 2) || (obwod1.typ ==3)) {

      g.drawString("Z12="+Fmt.cpl2str(obwod1.z12),200,40);
      g.drawString("Z23="+Fmt.cpl2str(obwod1.z23),200,58);
      g.drawString("Z31="+Fmt.cpl2str(obwod1.z31),200,76);
      g.drawLine(200,42,208,42);
      g.drawLine(200,60,208,60);
      g.drawLine(200,78,208,78);

    }
    else {
      g.drawString("Z1="+Fmt.cpl2str(obwod1.z1),200,40);
      g.drawString("Z2="+Fmt.cpl2str(obwod1.z2),200,58);
      g.drawString("Z3="+Fmt.cpl2str(obwod1.z3),200,76);
      g.drawLine(200,42,208,42);
      g.drawLine(200,60,208,60);
      g.drawLine(200,78,208,78);
    }

    if ((obwod1.typ == 2) || (obwod1.typ ==3)) {

      g.drawString("U12="+Fmt.cpl2str(obwod1.u12),380,40);
      g.drawString("U23="+Fmt.cpl2str(obwod1.u23),380,58);
      g.drawString("U31="+Fmt.cpl2str(obwod1.u31),380,76);
      g.drawLine(380,42,388,42);
      g.drawLine(380,60,388,60);
      g.drawLine(380,78,388,78);

    }
    else {
      g.drawString("U1="+Fmt.cpl2str(obwod1.u1),380,40);
      g.drawString("U2="+Fmt.cpl2str(obwod1.u2),380,58);
      g.drawString("U3="+Fmt.cpl2str(obwod1.u3),380,76);
      g.drawLine(380,42,388,42);
      g.drawLine(380,60,388,60);
      g.drawLine(380,78,388,78);
    }


    g.drawString("I1="+Fmt.cpl2str(obwod1.i1),20,140);
    g.drawString("I2="+Fmt.cpl2str(obwod1.i2),20,158);
    g.drawString("I3="+Fmt.cpl2str(obwod1.i3),20,176);
    g.drawLine(20,142,28,142);
    g.drawLine(20,160,28,160);
    g.drawLine(20,178,28,178);

    if ((obwod1.typ == 2) || (obwod1.typ ==3)) {

      g.drawString("I12="+Fmt.cpl2str(obwod1.i12),200,140);
      g.drawString("I23="+Fmt.cpl2str(obwod1.i23),200,158);
      g.drawString("I31="+Fmt.cpl2str(obwod1.i31),200,176);
      g.drawLine(200,142,208,142);
      g.drawLine(200,160,208,160);
      g.drawLine(200,178,208,178);

    }

    if (obwod1.typ == 1) {

      // Zn is taken from obwod1.rl0.
      g.drawString("Zn="+Fmt.cpl2str(obwod1.rl0),380,140);
      g.drawString("Un="+Fmt.cpl2str(obwod1.u0),380,158);
      g.drawString("In="+Fmt.cpl2str(obwod1.i0),380,176);
      g.drawLine(380,142,388,142);
      g.drawLine(380,160,388,160);
      g.drawLine(380,178,388,178);

    }

    if ((obwod1.typ == 2) || (obwod1.typ ==3)) {

      // Each value is U times the conjugate of I. For example, U=10 and I=2-1i give 10·(2+1i) =
      // 20+10i.
      g.drawString("S12="+Fmt.cpl2str(Complex.multiply(obwod1.u12,Complex.conjugate(obwod1.i12))),20,240);
      g.drawString("S23="+Fmt.cpl2str(Complex.multiply(obwod1.u23,Complex.conjugate(obwod1.i23))),20,258);
      g.drawString("S31="+Fmt.cpl2str(Complex.multiply(obwod1.u31,Complex.conjugate(obwod1.i31))),20,276);
      g.drawLine(20,242,28,242);
      g.drawLine(20,260,28,260);
      g.drawLine(20,278,28,278);

    }
    else {
      g.drawString("S1="+Fmt.cpl2str(Complex.multiply(obwod1.u1,Complex.conjugate(obwod1.i1))),20,240);
      g.drawString("S2="+Fmt.cpl2str(Complex.multiply(obwod1.u2,Complex.conjugate(obwod1.i2))),20,258);
      g.drawString("S3="+Fmt.cpl2str(Complex.multiply(obwod1.u3,Complex.conjugate(obwod1.i3))),20,276);
      g.drawLine(20,242,28,242);
      g.drawLine(20,260,28,260);
      g.drawLine(20,278,28,278);
    }

    if ((obwod1.typ == 2) || (obwod1.typ ==3)) {

      // Each angle is the argument of U minus the argument of I, with no folding into a range. For
      // example, U=10 (argument 0) and I=2-1i (argument about -0.46 rad) give about +0.46 before
      // Fmt.dbl2deg formats it.
      g.drawString("(fi)12="+Fmt.dbl2deg(Complex.argument(obwod1.u12)-Complex.argument(obwod1.i12)),200,240);
      g.drawString("(fi)23="+Fmt.dbl2deg(Complex.argument(obwod1.u23)-Complex.argument(obwod1.i23)),200,258);
      g.drawString("(fi)31="+Fmt.dbl2deg(Complex.argument(obwod1.u31)-Complex.argument(obwod1.i31)),200,276);

    }
    else {
      g.drawString("(fi)1="+Fmt.dbl2deg(Complex.argument(obwod1.u1)-Complex.argument(obwod1.i1)),200,240);
      g.drawString("(fi)2="+Fmt.dbl2deg(Complex.argument(obwod1.u2)-Complex.argument(obwod1.i2)),200,258);
      g.drawString("(fi)3="+Fmt.dbl2deg(Complex.argument(obwod1.u3)-Complex.argument(obwod1.i3)),200,276);
    }

  }


  /**
   * Only hides the panel and leaves obwod1 set, so the next aktywuj call shows it again.
   */
  void zamknijAkcja() {

    setVisible(false);

  }

}
