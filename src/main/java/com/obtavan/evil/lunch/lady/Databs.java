/*
 * Holds one item's image id, text, colour sequence, colour id and clicked flag as public fields
 * with plain getters and setters. Nothing here checks or links these values.
 */
package com.obtavan.evil.lunch.lady;

public class Databs {

	public int imageId;
	public String txt;
	public int colorSeq;
	public int colorId;
	public boolean clicked;

	public Databs(int colorSeq, int imageId, String txt,int colorId) {
		this.imageId = imageId;
		this.txt = txt;
		this.colorSeq = colorSeq;
		this.colorId = colorId;
		// Every new item starts unclicked. Only setClicked changes the flag afterwards.
		this.clicked = false;
	}

	

	public int getColorId() {
		return colorId;
	}



	public int getColorSeq() {
		return colorSeq;
	}

	

	public int getImageId() {
		return imageId;
	}

	public String getTxt() {
		return txt;
	}

	 public boolean isClicked() {
	        return clicked;
	    }
	 

	 public void setClicked(boolean clicked) {
	        this.clicked = clicked;
	    }

	public void setColorId(int colorId) {
		this.colorId = colorId;
	}

	public void setColorSeq(int colorSeq) {
		this.colorSeq = colorSeq;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	public void setTxt(String txt) {
		this.txt = txt;
	}


}
