/*
 * Holds a billing result from a service, plus the arithmetic that recomputes its totals from
 * plates, discounts and fee rates. CalculatePlate and CalculateCoupon run the same chain: sum the
 * plates, keep the larger of the VIP discount and the best type-1 discount, add type-2 and type-3
 * coupons, then compute the service fee, total discount, total amount and amount still to charge.
 * Each step reads fields written by earlier steps, so the order matters. Every Float the chain
 * reads must be set beforehand, because a null Float throws NullPointerException when unboxed.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class BillingRequestResult extends ServiceResult {
    public String BillNo;
	public String UnitedID;
	public String TableName;
	public String TableTypeID;
	public String OperatorName;
	public int Quantity;
	public Float StoreServiceFeeRate;
	public Float TableServiceFeeRate;
	public Float MealDiscountableAmount;
	public Float ChargeServiceFeeMealAmount;
	public Float BillDiscountRateAmount;
	public Float BillDiscountMoneyAmount;
	public Float TotalItemDiscountRateAmount;
	public Float TotalItemDiscountMoneyAmount;
	public Float TotalAmount;
	public Float PayingAmount;
	public Float PaidAmount;
	public Float ChargeAmount;
	public Float ChangeAmount;
	public Float ExtraMoney;
	public Float TableServiceFee;
	public Float OnSaleSubTotal;
	public Float OnSaleWithServiceFeeSubTotal;
	public Float OnSaleWithoutServiceFeeSubTotal;
	public Float PlateSubTotal;
	public Float VIPDiscountAmountBest;
	public Float DiscountAmountBest;
	public Float CouponAmount;
	public Float ServiceFee;
	public Float TotalDiscount;
	public Float TotalAmountAfterDiscount;
	
	public List<BillPlate> BillPlates;
	public List<BillDiscount> BillDiscounts;

    public Float VIPDiscountRate;

    public String CardID;

    public String MemberName;
	
	/**
	 * The lists and the CardID and MemberName strings start empty, so the loops and
	 * CardID.isEmpty() work before the service fills them. The Float fields stay null.
	 */
	public BillingRequestResult()
	{
		super();

        BillPlates = new ArrayList<BillPlate>();
        BillDiscounts = new ArrayList<BillDiscount>();

        CardID = "";
        MemberName = "";
	}

    public void CalculatePlate() {
        PlateSubTotal = getPlateSubTotal();
        Float VIPDiscountAmount = getVIPDiscountAmount();
        Float DiscountAmount = getDiscountAmount();
        // A tie goes to VIP, and at most one of the two "Best" fields is nonzero. Example: VIP 12
        // and discount 15 give VIPDiscountAmountBest 0 and DiscountAmountBest 15.
        VIPDiscountAmountBest = VIPDiscountAmount >= DiscountAmount ? VIPDiscountAmount : 0;
        DiscountAmountBest = VIPDiscountAmount < DiscountAmount ? DiscountAmount : 0;
        // This must come after PlateSubTotal is set, because both coupon sums use it as part of
        // their base.
        CouponAmount = getCouponAmount();
        ServiceFee = getServiceFee();
        TotalDiscount = getTotalDiscount();
        // This must follow getServiceFee, because the total adds the ServiceFee field.
        TotalAmount = getTotalAmount();
        // This runs last because it reads both TotalAmount and TotalDiscount.
        ChargeAmount = getChargeAmount();
    }

    private Float getCouponAmount() {
        return getCouponAmountType2() + getCouponAmountType3();
    }

    /**
     * Coupons of type 2 stack. Each one adds (base*(1-rate)+money)*quantity, where base is
     * PlateSubTotal plus MealDiscountableAmount. Example: base 100, rate 0.9, money 5 and quantity
     * 2 give (10+5)*2 = 30.
     */
    private Float getCouponAmountType2() {
        Float CAmount = PlateSubTotal + MealDiscountableAmount;
        Float CAmount2 = 0.0f;
        for (BillDiscount billDiscount : BillDiscounts) {
            if (billDiscount.getDiscountTypeID() == 2) {
                Float TAmount = (CAmount * (1.0f - billDiscount.getDiscountRate()) + billDiscount.getDiscountMoney()) * billDiscount.getQuantity();
                CAmount2 = CAmount2 + TAmount;
            }
        }
        return CAmount2;
    }

    /**
     * This uses the same formula as type 2 but sums only DiscountTypeID 3. getCouponAmount adds
     * the two sums.
     */
    private Float getCouponAmountType3() {
        Float CAmount = PlateSubTotal + MealDiscountableAmount;
        Float CAmount2 = 0.0f;
        for (BillDiscount billDiscount : BillDiscounts) {
            if (billDiscount.getDiscountTypeID() == 3) {
                Float TAmount = (CAmount * (1.0f - billDiscount.getDiscountRate()) + billDiscount.getDiscountMoney()) * billDiscount.getQuantity();
                CAmount2 = CAmount2 + TAmount;
            }
        }
        return CAmount2;
    }

    private Float getTotalAmount() {
        return OnSaleSubTotal + PlateSubTotal + TableServiceFee + ExtraMoney + ServiceFee;
    }

    /**
     * Example: plates at price 3 with quantity 2, and price 5 with quantity 1, give 11.
     */
    private Float getPlateSubTotal() {
        Float PlateSubTotal = 0.0f;
        for (BillPlate billPlate : BillPlates) {
            PlateSubTotal = PlateSubTotal + billPlate.getPrice()*billPlate.getQuantity();
        }
        return PlateSubTotal;
    }

    /**
     * The discount is zero when no card is set. Otherwise it is the share of the base that the
     * rate removes, capped at the base itself, and the cap only takes effect when VIPDiscountRate
     * is below 0. Example: base 200 and rate 0.85 give 30.
     */
    private Float getVIPDiscountAmount()
    {
        Float VIPDAmount = 0f;
        if (CardID.isEmpty()) {
            VIPDAmount = 0f;
        } else {
            Float CAmount = PlateSubTotal + MealDiscountableAmount;
            VIPDAmount = (CAmount * (1 - VIPDiscountRate));
            if (VIPDAmount > CAmount)
                VIPDAmount = CAmount;
        }
        return VIPDAmount;
    }

    /**
     * Type-1 discounts do not stack, so only the largest single amount is kept. Starting from 0
     * means an empty list, or amounts that are all negative, yields 0.
     */
    private Float getDiscountAmount()
    {
        Float DAmount2 = 0.0f;
        Float CAmount = PlateSubTotal + MealDiscountableAmount;

        for (BillDiscount billDiscount : BillDiscounts) {
            if (billDiscount.getDiscountTypeID() == 1) {
                Float TAmount = (CAmount * (1.0f - billDiscount.getDiscountRate())+billDiscount.getDiscountMoney())*billDiscount.getQuantity();
                if (TAmount > DAmount2)
                    DAmount2 = TAmount;
            }
        }

        return DAmount2;
    }

    /**
     * The two rates multiply. Example: a meal amount of 100 and plates of 50, with rates 0.1 and
     * 1.0, give 15.
     */
    private Float getServiceFee() {
        return (ChargeServiceFeeMealAmount+PlateSubTotal)*StoreServiceFeeRate* TableServiceFeeRate;
    }

    private Float getTotalDiscount() {
        return TotalItemDiscountRateAmount + TotalItemDiscountMoneyAmount + BillDiscountRateAmount + BillDiscountMoneyAmount + VIPDiscountAmountBest + DiscountAmountBest + CouponAmount;
    }

    /**
     * The total minus discounts is clamped at zero before PaidAmount is taken off, so the result
     * goes negative when more was paid. Example: total 80, discount 100 and paid 10 give -10.
     */
    private Float getChargeAmount() {
        Float aportion = TotalAmount - TotalDiscount;
        return Math.max(aportion,0.0f) - PaidAmount;
    }

    /**
     * This reuses the stored PlateSubTotal, CouponAmount and TotalAmount, so a full calculation
     * must have run first. ChargeAmount here uses a TotalAmount that still includes the previous
     * ServiceFee.
     */
    public void CalculateVIP() {
        Float VIPDiscountAmount = getVIPDiscountAmount();
        Float DiscountAmount = getDiscountAmount();
        VIPDiscountAmountBest = VIPDiscountAmount >= DiscountAmount ? VIPDiscountAmount : 0;
        DiscountAmountBest = VIPDiscountAmount < DiscountAmount ? DiscountAmount : 0;
        ServiceFee = getServiceFee();
        TotalDiscount = getTotalDiscount();
        ChargeAmount = getChargeAmount();
    }

    public void CalculateDiscount() {

    }

    /**
     * This runs the same sequence as CalculatePlate.
     */
    public void CalculateCoupon() {
        PlateSubTotal = getPlateSubTotal();
        Float VIPDiscountAmount = getVIPDiscountAmount();
        Float DiscountAmount = getDiscountAmount();
        VIPDiscountAmountBest = VIPDiscountAmount >= DiscountAmount ? VIPDiscountAmount : 0;
        DiscountAmountBest = VIPDiscountAmount < DiscountAmount ? DiscountAmount : 0;
        CouponAmount = getCouponAmount();
        ServiceFee = getServiceFee();
        TotalDiscount = getTotalDiscount();
        ChargeAmount = getChargeAmount();
    }
}
