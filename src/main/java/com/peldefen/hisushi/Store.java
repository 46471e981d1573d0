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
	private Float ServiceFeeRate;
	private Boolean HasServiceFee;
	private Float BusinessFeeRate;
	private String Memo;

	public Store() {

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

	public String getCode() {
		return Code;
	}

	public void setCode(String Code) {
		this.Code = Code;
	}

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public String getGroupID() {
		return GroupID;
	}

	public void setGroupID(String GroupID) {
		this.GroupID = GroupID;
	}

	public String getContact() {
		return Contact;
	}

	public void setContact(String Contact) {
		this.Contact = Contact;
	}

	public String getTelephone() {
		return Telephone;
	}

	public void setTelephone(String Telephone) {
		this.Telephone = Telephone;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String Address) {
		this.Address = Address;
	}

	public Float getServiceFeeRate() {
		return ServiceFeeRate;
	}

	public void setServiceFeeRate(Float ServiceFeeRate) {
		this.ServiceFeeRate = ServiceFeeRate;
	}

	public Boolean getHasServiceFee() {
		return HasServiceFee;
	}

	public void setHasServiceFee(Boolean HasServiceFee) {
		this.HasServiceFee = HasServiceFee;
	}

	public Float getBusinessFeeRate() {
		return BusinessFeeRate;
	}

	public void setBusinessFeeRate(Float BusinessFeeRate) {
		this.BusinessFeeRate = BusinessFeeRate;
	}

	public String getMemo() {
		return Memo;
	}

	public void setMemo(String Memo) {
		this.Memo = Memo;
	}

}
