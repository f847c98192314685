/*
 * Holds a plain, mutable chart title made of text, font size and a bold flag. Every constructor or
 * setter that takes a size passes it through Validators.validateSize and stores what that returns.
 */
package pl.pelvario.lib.spiidcharts.models.attributes;

import com.fasterxml.jackson.annotation.JsonInclude;

import pl.pelvario.lib.spiidcharts.utils.Validators;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Title {
	private String text;
	private Integer size;
	private Boolean bold;

	public Title(String title, Integer size, Boolean bold) {
		this.text = title;
		this.size = Validators.validateSize(size);
		this.bold = bold;
	}

	public Title(String title, Integer size) {
		this.text = title;
		this.size = Validators.validateSize(size);
	}

	/**
	 * Leaves size and bold null (the two-argument form leaves only bold null), so NON_NULL
	 * serialization writes only the fields given.
	 */
	public Title(String title) {
		this.text = title;
	}

	public Title() {
	}

	public Integer getSize() {
		return size;
	}

	public void setSize(Integer size) {
		this.size = Validators.validateSize(size);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Boolean isBold() {
		return bold;
	}

	public void setBold(Boolean bold) {
		this.bold = bold;
	}

	@Override
	public String toString() {
		// Example: text "Sales", size 12 and bold unset give "title: Sales size: 12 bold:null".
		return "title: " + text + " size: " + size + " bold:" + bold;
	}
}
