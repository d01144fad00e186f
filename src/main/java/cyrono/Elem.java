/*
 * Static drawing routines that render schematic circuit symbols along a segment from (x1,y1) to
 * (x2,y2), so each symbol follows that segment's direction and length. The resistor, coil,
 * capacitor and source primitives split the segment into fixed fractions. drawRLC and the two
 * drawOdb overloads compose those primitives, choosing parts either from a complex impedance or
 * from three text fields parsed by Fmt.eng2dbl. drawCircle and drawArc approximate curves with
 * roughly one-pixel line steps, and drawW draws a voltmeter with its wiring.
 */
package cyrono;

import VisualNumerics.math.Complex;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.TextField;

public class Elem { // klasy elementow rysowanych

static public final void drawR(Graphics g,int x1,int y1,int x2,int y2) // rysowanie rezystora
{
int dx=x2-x1;
int dy=y2-y1;
int [] x=new int[4];
int [] y=new int[4];

g.drawLine(x1,y1,x1+dx/5,y1+dy/5);

// Each vertex rotates the one-fifth vector by ±0.5 rad and divides it by cos(0.5), so its
// projection on the axis stays exactly one fifth while it shifts sideways by tan(0.5) of that. For
// (0,0)-(100,0) the vertices are (20,-11), (20,11), (80,11), (80,-11), an order that traces the
// rectangle edge by edge.
x[0]=x1+Math.round((float)(dx/(5*Math.cos(0.5))*Math.cos(-0.5)-dy/(5*Math.cos(0.5))*Math.sin(-0.5)));
y[0]=y1+Math.round((float)(dx/(5*Math.cos(0.5))*Math.sin(-0.5)+dy/(5*Math.cos(0.5))*Math.cos(-0.5)));
x[1]=x1+Math.round((float)(dx/(5*Math.cos(0.5))*Math.cos(0.5)-dy/(5*Math.cos(0.5))*Math.sin(0.5)));
y[1]=y1+Math.round((float)(dx/(5*Math.cos(0.5))*Math.sin(0.5)+dy/(5*Math.cos(0.5))*Math.cos(0.5)));
x[2]=x2+Math.round((float)(-dx/(5*Math.cos(0.5))*Math.cos(-0.5)-(-dy)/(5*Math.cos(0.5))*Math.sin(-0.5)));
y[2]=y2+Math.round((float)(-dx/(5*Math.cos(0.5))*Math.sin(-0.5)+(-dy)/(5*Math.cos(0.5))*Math.cos(-0.5)));
x[3]=x2+Math.round((float)(-dx/(5*Math.cos(0.5))*Math.cos(0.5)-(-dy)/(5*Math.cos(0.5))*Math.sin(0.5)));
y[3]=y2+Math.round((float)(-dx/(5*Math.cos(0.5))*Math.sin(0.5)+(-dy)/(5*Math.cos(0.5))*Math.cos(0.5)));

g.drawPolygon(x,y,4);
g.drawLine(x2-dx/5,y2-dy/5,x2,y2);
}

static public final void drawL(Graphics g,int x1,int y1,int x2,int y2) // rysowanie cewki
{
int dx=x2-x1;
int dy=y2-y1;
int i=0;
double fi=0.0;

// asin alone only covers -π/2..π/2, so leftward segments take the negated value; fi then orients
// each half-circle in drawArc.
if (dx<0)
fi=-Math.asin(dy/Math.sqrt(dx*dx+dy*dy));
else
fi=Math.asin(dy/Math.sqrt(dx*dx+dy*dy));

g.drawLine(x1,y1,x1+Math.round(dx/6),y1+Math.round(dy/6));

// Three half-circles of radius length/9, centered at 2.5/9, 4.5/9 and 6.5/9, touch end to end and
// meet the leads at 1.5/9 = 1/6 and 7.5/9. For (0,0)-(90,0): leads run to 15 and from 75, and the
// arcs are centered at 25, 45 and 65 with radius 10.
for(i=0;i<3;i++)
{
drawArc(g,Math.round((float)(x1+(2*i+2.5)*dx/9)),Math.round((float)(y1+(2*i+2.5)*dy/9)),Math.round((float)Math.sqrt((dx/9.0)*(dx/9.0)+(dy/9.0)*(dy/9.0))),fi,Math.PI);
}

g.drawLine(x2-Math.round(dx/6),y2-Math.round(dy/6),x2,y2);
}

static public final void drawC(Graphics g,int x1,int y1,int x2,int y2) { // rysowanie kondensatora
int dx=x2-x1;
int dy=y2-y1;
int [] x=new int[4];
int [] y=new int[4];


// Plates sit at 40% and 60% of the segment, each perpendicular to it with half-length
// tan(0.5)·0.4·length; for (0,0)-(100,0) they are at x=40 and x=60, spanning y -22..22.
g.drawLine(x1,y1,x1+Math.round((float)(dx/2.5)),y1+Math.round((float)(dy/2.5)));

x[0]=x1+Math.round((float)(dx/(2.5*Math.cos(0.5))*Math.cos(-0.5)-dy/(2.5*Math.cos(0.5))*Math.sin(-0.5)));
y[0]=y1+Math.round((float)(dx/(2.5*Math.cos(0.5))*Math.sin(-0.5)+dy/(2.5*Math.cos(0.5))*Math.cos(-0.5)));
x[1]=x1+Math.round((float)(dx/(2.5*Math.cos(0.5))*Math.cos(0.5)-dy/(2.5*Math.cos(0.5))*Math.sin(0.5)));
y[1]=y1+Math.round((float)(dx/(2.5*Math.cos(0.5))*Math.sin(0.5)+dy/(2.5*Math.cos(0.5))*Math.cos(0.5)));
x[2]=x2+Math.round((float)(-dx/(2.5*Math.cos(0.5))*Math.cos(-0.5)-(-dy)/(2.5*Math.cos(0.5))*Math.sin(-0.5)));
y[2]=y2+Math.round((float)(-dx/(2.5*Math.cos(0.5))*Math.sin(-0.5)+(-dy)/(2.5*Math.cos(0.5))*Math.cos(-0.5)));
x[3]=x2+Math.round((float)(-dx/(2.5*Math.cos(0.5))*Math.cos(0.5)-(-dy)/(2.5*Math.cos(0.5))*Math.sin(0.5)));
y[3]=y2+Math.round((float)(-dx/(2.5*Math.cos(0.5))*Math.sin(0.5)+(-dy)/(2.5*Math.cos(0.5))*Math.cos(0.5)));

g.drawLine(x[0],y[0],x[1],y[1]);
g.drawLine(x[2],y[2],x[3],y[3]);

g.drawLine(x2-Math.round((float)(dx/2.5)),y2-Math.round((float)(dy/2.5)),x2,y2);
}

static public final void drawE(Graphics g,int x1,int y1,int x2,int y2) // rysowanie zrodla napiecia
{
int dx=x2-x1;
int dy=y2-y1;
double pStrz=2.5;

// Leads reach one third in from each end, and the circle centered at the midpoint with radius one
// sixth of the length fills the gap. For (0,0)-(90,0): leads run to 30 and from 60, and the circle
// is centered at 45 with radius 15.
g.drawLine(x1,y1,x1+Math.round(dx/3),y1+Math.round(dy/3));
drawCircle(g,x1+dx/2,y1+dy/2,Math.round ((float)(   0.5*Math.sqrt((dx/3.0)*(dx/3.0)+(dy/3.0)*(dy/3.0))   )));
g.drawLine(x2-Math.round(dx/3),y2-Math.round(dy/3),x2,y2);


x1+=Math.round((float)(dx/pStrz));
y1+=Math.round((float)(dy/pStrz));
x2-=Math.round((float)(dx/pStrz));
y2-=Math.round((float)(dy/pStrz));

g.drawLine(x1,y1,x2,y2);
g.drawLine(x2,y2,Math.round((float)(x1+0.7*(x2-x1)*Math.cos(0.3)-0.7*(y2-y1)*Math.sin(0.3))),Math.round((float)(y1+0.7*(x2-x1)*Math.sin(0.3)+0.7*(y2-y1)*Math.cos(0.3))));
g.drawLine(x2,y2,Math.round((float)(x1+0.7*(x2-x1)*Math.cos(-0.3)-0.7*(y2-y1)*Math.sin(-0.3))),Math.round((float)(y1+0.7*(x2-x1)*Math.sin(-0.3)+0.7*(y2-y1)*Math.cos(-0.3))));
}

/**
 * skala is the fraction of the segment given to plain lead at each end, with casts truncating
 * toward zero; skala 0.25 on (0,0)-(100,0) puts the source between 25 and 75.
 */
static public final void drawE(Graphics g,int x1,int y1,int x2,int y2,double skala) // rysowanie zrodla napiecia z wyprowadzeniami
{
int dx=x2-x1;
int dy=y2-y1;

g.drawLine(x1,y1,(int)(x1+dx*skala),(int)(y1+dy*skala));
drawE(g,(int)(x1+dx*skala),(int)(y1+dy*skala),(int)(x2-dx*skala),(int)(y2-dy*skala));
g.drawLine((int)(x2-dx*skala),(int)(y2-dy*skala),x2,y2);
}

static public final void drawRLC(Graphics g,int x1,int y1,int x2,int y2)// rysowanie puszki: szeregowe połączenie RLC
{
int dx=x2-x1;
int dy=y2-y1;

drawR(g,x1,y1,x1+dx/3,y1+dy/3);
drawL(g,x1+dx/3,y1+dy/3,x2-dx/3,y2-dy/3);
drawC(g,x2-dx/3,y2-dy/3,x2,y2);
}

/**
 * A real part above half of Double.MAX_VALUE marks an open branch and draws nothing, and a
 * magnitude below 1e-11 draws a plain wire. 1e-11 is the zero tolerance in every test here.
 */
static public final void drawOdb(Graphics g,Complex z,int x1,int y1,int x2,int y2)// rysowanie puszki: impedancja Z po aktualnie wybranej stronie
{
// impedancja nieskonczona - nic nie rysujemy
if (z.re>Double.MAX_VALUE/2) return;


if (Complex.abs(z)<1.0e-11) {
	g.drawLine(x1,y1,x2,y2);
}
else
if (Math.abs(z.im)<1.0e-11) // gdy impedancja jest rzeczywista
{
	g.drawLine(x1,y1,x1+(x2-x1)/4,y1+(y2-y1)/4);
	drawR(g,x1+(x2-x1)/4,y1+(y2-y1)/4,x2-(x2-x1)/4,y2-(y2-y1)/4);
	g.drawLine(x2-(x2-x1)/4,y2-(y2-y1)/4,x2,y2);
}
else
if (Math.abs(z.re)<1.0e-11)
{
    // A purely imaginary impedance is drawn as a capacitor when negative and as a coil otherwise,
    // centered with quarter-length leads.
    if (z.im<0) // gdy impedancja jest ujemnie – urojona
	{
		g.drawLine(x1,y1,x1+(x2-x1)/4,y1+(y2-y1)/4);
		drawC(g,x1+(x2-x1)/4,y1+(y2-y1)/4,x2-(x2-x1)/4,y2-(y2-y1)/4);
		g.drawLine(x2-(x2-x1)/4,y2-(y2-y1)/4,x2,y2);
	}
	else
	{
		g.drawLine(x1,y1,x1+(x2-x1)/4,y1+(y2-y1)/4);
		drawL(g,x1+(x2-x1)/4,y1+(y2-y1)/4,x2-(x2-x1)/4,y2-(y2-y1)/4);
		g.drawLine(x2-(x2-x1)/4,y2-(y2-y1)/4,x2,y2);
	}
}
else
{
	// A mixed impedance puts the resistor on the first half, then a capacitor or coil on the
	// second half according to the sign of the imaginary part.
	drawR(g,x1,y1,x1+(x2-x1)/2,y1+(y2-y1)/2);
	if (z.im<0) {
		drawC(g,x1+(x2-x1)/2,y1+(y2-y1)/2,x2,y2);
	}
	else {
		drawL(g,x1+(x2-x1)/2,y1+(y2-y1)/2,x2,y2);
	}
}
}

/**
 * A field counts as present when its parsed value exceeds 1e-11, so zero and negative values are
 * treated as absent. The checks run from all three parts down to none, so the first matching
 * combination decides; two parts split the segment in halves and a single part takes the middle
 * half.
 */
static public final void drawOdb(Graphics g, TextField tr,TextField tl,TextField tc,int x1,int y1,int x2,int y2) // rysowanie puszki: impedancja po aktualnie wybranej stronie
{
double r=Fmt.eng2dbl(tr.getText());
double l=Fmt.eng2dbl(tl.getText());
double c=Fmt.eng2dbl(tc.getText());

if ( r>1.0e-11 && l>1.0e-11 && c>1.0e-11 )  { // gdy wszystkie RLC maja wartosci
	drawRLC(g,x1,y1,x2,y2);
}
else if ( r>1.0e-11 && l>1.0e-11 )  { // gdy jest R i L
	drawR(g,x1,y1,x1+(x2-x1)/2,y1+(y2-y1)/2);
	drawL(g,x1+(x2-x1)/2,y1+(y2-y1)/2,x2,y2);
}
else if ( r>1.0e-11 && c>1.0e-11 )  { // gdy jest R i C
	drawR(g,x1,y1,x1+(x2-x1)/2,y1+(y2-y1)/2);
	drawC(g,x1+(x2-x1)/2,y1+(y2-y1)/2,x2,y2);
}
else if ( l>1.0e-11 && c>1.0e-11 ) { // gdy jest L i C
	drawL(g,x1,y1,x1+(x2-x1)/2,y1+(y2-y1)/2);
	drawC(g,x1+(x2-x1)/2,y1+(y2-y1)/2,x2,y2);
}
else
if ( r>1.0e-11)  { // gdy jest tylko R
	g.drawLine(x1,y1,x1+(x2-x1)/4,y1+(y2-y1)/4);
	drawR(g,x1+(x2-x1)/4,y1+(y2-y1)/4,x2-(x2-x1)/4,y2-(y2-y1)/4);
	g.drawLine(x2-(x2-x1)/4,y2-(y2-y1)/4,x2,y2);
}
else
if ( l>1.0e-11)  { // gdy jest tylko L
	g.drawLine(x1,y1,x1+(x2-x1)/4,y1+(y2-y1)/4);
	drawL(g,x1+(x2-x1)/4,y1+(y2-y1)/4,x2-(x2-x1)/4,y2-(y2-y1)/4);
	g.drawLine(x2-(x2-x1)/4,y2-(y2-y1)/4,x2,y2);
}
else
if ( c>1.0e-11)  { // gdy jest tylko C
	g.drawLine(x1,y1,x1+(x2-x1)/4,y1+(y2-y1)/4);
	drawC(g,x1+(x2-x1)/4,y1+(y2-y1)/4,x2-(x2-x1)/4,y2-(y2-y1)/4);
	g.drawLine(x2-(x2-x1)/4,y2-(y2-y1)/4,x2,y2);
}
else // gdy niczego nie ma
{
	g.drawLine(x1,y1,x2,y2);
}
}

static public final void drawW(Graphics g,String l,int x,int y,int yk) // rysowanie woltomierza
{
// The caller's color is restored before the outline, so the outline, label and wires all use it.
// The wiring leaves 25 px left of the center, rises 25 px, runs right and drops to the circle's
// top at y-15; a second wire goes from the bottom at y+15 down to yk.
Color c=g.getColor();
g.setColor(new Color(240,240,240));
g.fillArc(x-15,y-15,30,30,0,360);
g.setColor(c);
g.drawArc(x-15,y-15,30,30,0,360);
g.drawString(l,x-10,y+5);
g.drawLine(x-25,y,x-25,y-25);
g.drawLine(x-25,y-25,x,y-25);
g.drawLine(x,y-25,x,y-15);
g.drawLine(x,y+15,x,yk);
}



static public final void drawCircle(Graphics g,int xc,int yc,int r)
{
int i=0;
// Radius 15 gives n=94 segments, while radius 0 gives n=0, so nothing is drawn.
int n=Math.round((float)(2*Math.PI*r)); // skok 1 piksel

for(i=0;i<n;i++)
{
	g.drawLine(Math.round((float)(xc+r*Math.sin(2*i*Math.PI/n))),Math.round((float)(yc+r*Math.cos(2*i*Math.PI/n))),Math.round((float)(xc+r*Math.sin(2*(i+1)*Math.PI/n))),Math.round((float)(yc+r*Math.cos(2*(i+1)*Math.PI/n))));
}
}

static public final void drawArc(Graphics g,int xc,int yc,int r, double fi,double angle) // rysuje luk cewki
{
// parametry:
// xc, yc - wspolrzedne srodka;
// r - promien;
// fi - kat pomiedzy wspolrzednymi a poziomem;
// angle - katowy wycinek luku
int i=0;
// n divides a full turn into about one-pixel steps and n2 counts the steps that cover angle;
// radius 10 gives n=63 and n2=31, sweeping 31·2π/63 ≈ 3.09 rad for angle π.
int n=Math.round((float)(2*Math.PI*r)); // skok 1 piksel
int n2=Math.round((float)(angle*r)); // skok 1 piksel

// Points come from (sin, cos) of an angle measured from the y axis, so fi is converted from its
// angle to the horizontal; the first point then lies in direction fi from the center.
fi=(Math.PI/2.0)-fi;
for(i=0;i<n2;i++)
{
	g.drawLine(Math.round((float)(xc+r*Math.sin(fi+2*i*Math.PI/n))),Math.round((float)(yc+r*Math.cos(fi+2*i*Math.PI/n))),Math.round((float)(xc+r*Math.sin(fi+2*(i+1)*Math.PI/n))),Math.round((float)(yc+r*Math.cos(fi+2*(i+1)*Math.PI/n))));
}
}

}
