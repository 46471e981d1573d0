package com.peldefen.hisushi;

/**
 * A row of the UnorderableTypes table: why a menu item cannot be ordered (e.g. sold out).
 */
public class UnorderableType {
	private Long id;
	private String ID;
	private String Name;
	private String Description;

	public UnorderableType() {

	}

	public Long getid() {
		return id;
	}

	public void setid(Long id) {
		this.id = id;
	}

	public String getID() {
		return ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

}
