/*
 * Plain holder for one store row. Only id has both a getter and a setter; every other field has
 * only a setter, so values set on it cannot be read back through this class.
 */
package com.peldefen.hisushi;

/**
 * A row of the Stores table.
 */
public class Store {
	private Long id;
	private String ID;
	private String Code;
	private String Name;
	private String GroupID;
	private String Contact;
	private String Telephone;
	private String Address;
	/**
	 * The fee fields use boxed types, so they can stay null instead of falling back to 0 or false.
	 */
	private Float ServiceFeeRate;
	private Boolean HasServiceFee;
	private Float BusinessFeeRate;
	private String Memo;

	public Store() {

	}

	/**
	 * The local row id, null until one is set.
	 */
	public Long getid() {
		return id;
	}

	public void setid(Long id) {
		this.id = id;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public void setCode(String Code) {
		this.Code = Code;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public void setGroupID(String GroupID) {
		this.GroupID = GroupID;
	}

	public void setContact(String Contact) {
		this.Contact = Contact;
	}

	public void setTelephone(String Telephone) {
		this.Telephone = Telephone;
	}

	public void setAddress(String Address) {
		this.Address = Address;
	}

	public void setServiceFeeRate(Float ServiceFeeRate) {
		this.ServiceFeeRate = ServiceFeeRate;
	}

	public void setHasServiceFee(Boolean HasServiceFee) {
		this.HasServiceFee = HasServiceFee;
	}

	public void setBusinessFeeRate(Float BusinessFeeRate) {
		this.BusinessFeeRate = BusinessFeeRate;
	}

	public void setMemo(String Memo) {
		this.Memo = Memo;
	}

}
