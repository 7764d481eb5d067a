import de.bezier.data.XlsReader;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class finalProj_johara3 extends PApplet {
	
	PFont font1, font2, font3;
	HScrollbar hs1;	
	Circle circle, bigCircle;
	PImage img1, img2;
	XlsReader reader;
	
	int fillColor = color(255,200);
	int fillColor2 = color (100,200,100,200);
	String income[] 	= new String[19];
	int incomeAmounts[] 	= new int[19];
	String probName[]	= new String[7];
	String nameArray[] 	= new String[7];
	int crime[] 		= new int[19];
	int basicServ[] 	= new int[19];
	int unemployment[] 	= new int[19];
	int maintenance[] 	= new int[19];
	int last[] 			= new int[19];
	int drugs[]			= new int[19];
	int positX[]		= new int[6];
	int positY[]		= new int[6];
		
	/**
	 * These rows alias the named arrays, so writing percentages[i][j] also fills crime, basicServ and
	 * the others.
	 */
	int percentages [][] 	= {crime, basicServ, unemployment, maintenance, drugs, last};
	
	public void setup() {
		size(900, 734);
		
		// Load images, fonts and the data file
		img1 = loadImage("gau3.jpg");
		img2 = loadImage("pointer.png");
		font1 = loadFont("ArialNarrow-Bold-20.vlw");  
		font2 = loadFont("Corbel-48.vlw");
		font3 = loadFont("Corbel-48.vlw");
		
		hs1 = new HScrollbar (0, 620, width, 16, 8);
		reader = new XlsReader (this, "goc.xls");
					
		circle = new Circle(50, 50, fillColor);
		bigCircle = new Circle (50, 50, fillColor2);
		smooth();		 	
	 }	
	
	public void draw() {
	
		background(img1);
		int textX = 50;
		// Draw textbox according to income level
		for ( int i = 1; i < 6; i++) {
			positX[i] = reader.getInt(20, i);
			positY[i] = reader.getInt(21, i);
			// Read probname. Repeat 5 times. And do not show on UI.
			probName[i] = reader.getString (0, i);

			for ( int j = 1; j < 19; j++) {		
				// Read the income labels from index 1 to 18
				income[j] = reader.getString(j, 0);			
				// Get income as integers to repeat dynamically for display.
				incomeAmounts[j] = reader.getInt(j, 6);
				// 2D array for column 1-5 with rows 1-18
				percentages[i][j] = reader.getInt(j, i);

				// Displays the info ( income level)
				textSize(9);
				textFont(font1, 11);	
				textAlign(RIGHT, BOTTOM);
				text(income[j], textX+4,710);		
				textX = textX+50;
			} 
		}
				
		// Draw lines for text wrap /
		int headX =0; int dashX = 50; int i, dashY = 620;
		for ( i = 0; i < 21; i+=1) {
			
			// Draw a background for the text wrap
			noStroke();
			// Red and green drop by 12.5 per box, so the boxes turn bluer to the right.
			fill (200-headX/4,200-headX/4,200, 200);
			rect(headX, dashY, 55,30);	
			// Draws dashes				
			stroke(200);
			strokeWeight(2);
			// Each pass draws two lines 50 px apart, giving a divider every 50 px that lines up
			// with the income labels.
			line (dashX+2, 650, dashX+2, 680);
			line (dashX+52, 650, dashX+52, 680);
			dashX = dashX +100;
			// Dynamically change x location of background for textwrap
			headX = headX+50;
		} 

		fill (0, 100);
		hs1.getPos();

		// Renders the horizontal scroll bar UI
		fill(255);
		hs1.update();
		hs1.display();
		stroke(0);
		
		// Updates the scroll bar variable data
		updateVariables (hs1.getPos());
				
		// Draw title bar for the click remark
		noStroke();
		fill (0, 180);
		rect (0, 510, width, 50);		
		fill (200, 180, 130);
		textFont(font3, 25);
		textAlign(CENTER, CENTER);		
		text("Visual Map of Top 5 Complaints Received From different Income Groups", 450, 535);
		textFont(font3, 21);
		fill (10, 10, 75); 
		text("(Please move slider to view)", 450, 570);
		fill(255);
	}
	
	// Redraws the data of the income group selected by the slider
	public void updateVariables(float sliderPos) {
						
		int lower = 0;
		int upper = 50;

		for ( int j = 1; j < 19; j++) {
		// Each income row j owns a 50-wide band of slider values: row 1 is (0,50) and row 18 is
		// (850,900). Because the bounds are strict, a value exactly on a multiple of 50 draws no
		// group.
		if ( sliderPos > lower && sliderPos < upper) {	
			for ( int i = 1; i < 6; i++) {
				
				// Draw the specified proportional circle 
				circle.drawCircle(percentages[i][j], positX[i], positY[i]);
														
				// Draw the info
				fill (180, 180, 230);
				textFont(font2, 22);	
				textAlign(CENTER, CENTER);
				// Draw the Problem names.
				fill(0);
				text (probName[i], positX[i], positY[i]);
				// Draw the percentage below the Problem names.
				textFont(font2, 20);	
				textAlign(CENTER, BOTTOM);
				text ((percentages[i][j]+" %"), positX[i], positY[i]+35);
				}
			}
			lower = lower+50;			
			upper = upper+50;
		}
	}
		 		
	public class Circle {
	
		/**
		 * Inside Circle, width and height mean these fields, not the sketch size.
		 */
		int width;
		int height;
		boolean hasStroke = false;
		int strokeColor;
		boolean hasFill = false;
		int fillColor;
		int opacity;
		
		// Defines parameters of circle objects
		Circle (int circlewidth, int circleheight, int circlefillColor) {
			width = circlewidth;
			height = circleheight;
			fillColor = circlefillColor;
		}
		
		// Draws the first circle to set
		public void drawCircle (float value, int x, int y) {
						
			// Scale the value into a circle diameter
			float diameter = map((value*7), 0, 1575.5f, 0, 1575.5f);
			noStroke();		
			fill (fillColor);
			// Draw the circle
			ellipse(x, y, diameter, diameter);
			
		}
		
		// Draw the second set of circles
		public void drawCircleAgain (float value, int x, int y) {
			
			// Scale the value into a circle diameter
			float diameter = map((value/1600), 0, 1575.5f, 0, 1575.5f);
			noStroke();	
			fill (fillColor);
			// Draw the circle
			ellipse(x, y, diameter, diameter);		
		}
	}
	
	public class HScrollbar {
	
	  int swidth, sheight;    	// width and height of scrollbar
	  float xpos, ypos;     	// x and y position of scrollbar
	  float spos, newspos;    	// x position of slider
	  float sposMin, sposMax; 	// max and min values of slider
	  int loose;              	// how loose/heavy
	  boolean over, locked;
	  float ratio;
	  PImage img2;
	
	  HScrollbar (float xp, float yp, int sw, int sh, int l) {
	    swidth = sw;
	    sheight = sh;
	    // This scales the thumb's travel up to the full bar width. With 900 and 16, ratio =
	    // 900/884 ≈ 1.018, so the rightmost spos of 884 reads as 900.
	    ratio = (float)swidth / (swidth - sheight);
	    xpos = xp;
	    // ypos is the top edge, so the 16 px bar is centred on yp: 620 - 8 = 612.
	    ypos = yp-sheight/2;
	    // The thumb starts centred: 0 + 450 - 8 = 442.
	    spos = xpos + swidth/2 - sheight/2;
	    newspos = spos;
	    sposMin = xpos;
	    sposMax = xpos + swidth - sheight;
	    loose = l;
	    img2 = loadImage("pointer.png");
	  }
	
	  public void update() {
	    if (overEvent()) {
	      over = true;
	      } 
	    else {
	      over = false;
	      }
	    // The lock holds until release, even if the cursor leaves the bar.
	    if (mousePressed && over) {
	      locked = true;
	      }
	    if (!mousePressed) {
	      locked = false;
	      }
	    if (locked) {
	      // Subtracting half the thumb keeps the cursor at the thumb's centre. The result is
	      // clamped to the travel range.
	      newspos = constrain(mouseX-sheight/2, sposMin, sposMax);
	      }
	    if (abs(newspos - spos) > 1) {
	      // The thumb moves 1/loose of the remaining gap each frame and stops within 1 px. loose
	      // must not be zero.
	      spos = spos + (newspos-spos)/loose;
	      } 
	    }
	
	  public float constrain(float val, float minv, float maxv) {
	    return min(max(val, minv), maxv);
	  	}
	
	  public boolean overEvent() {
	    if (mouseX > xpos && mouseX < xpos+swidth &&
	       mouseY > ypos-30 && mouseY < ypos+sheight) {
	      return true;
	      } 
	    else {
	      return false;
	      }
	    }
	
	  public void display() {
	    noStroke();
	    fill (200,180,130);    
	    rect(xpos, ypos, swidth, sheight);
	
	    if (over || locked) {
	      fill(255);
	      } 
	    else {
	      fill(102, 102, 102);
	      }
	    rect(spos, ypos, sheight, sheight); 
	 	image (img2, spos-40, ypos-40);
		}
	
	  public float getPos() {
	    return spos * ratio;
		}	
	}

	static public void main(String args[]) {
		String [] mainArgs = new String[] {"--full-screen", "--bgcolor=#666666","--stop-color=#cccccc", "finalProj_johara3"};
		if (args != null) {
			PApplet.main( concat(mainArgs, args) );
			} else {
			PApplet.main(mainArgs);
		}
	}
}
