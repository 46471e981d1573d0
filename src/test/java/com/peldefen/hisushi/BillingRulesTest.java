package com.peldefen.hisushi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * BillingRequestResult's rules: only the larger of the member (VIP) discount and the best type-1
 * discount counts, coupons (types 2 and 3) add up, and the charge never drops below zero.
 */
public class BillingRulesTest {

    /** Dishes 100 (all discountable, all with service fee), one plate 50 x 2, fee 10%, member pays 90%. */
    private static BillingRequestResult bill() {
        BillingRequestResult b = new BillingRequestResult();
        b.OnSaleSubTotal = 100f;
        b.MealDiscountableAmount = 100f;
        b.ChargeServiceFeeMealAmount = 100f;
        b.StoreServiceFeeRate = 0.1f;
        b.TableServiceFeeRate = 1f;
        b.VIPDiscountRate = 0.9f;
        b.TableServiceFee = b.ExtraMoney = b.PaidAmount = 0f;
        b.BillDiscountRateAmount = b.BillDiscountMoneyAmount = 0f;
        b.TotalItemDiscountRateAmount = b.TotalItemDiscountMoneyAmount = 0f;
        BillPlate plate = new BillPlate();
        plate.setPrice(50f);
        plate.setQuantity(2L);
        b.BillPlates.add(plate);
        return b;
    }

    private static BillDiscount discount(long type, float rate, float money, long quantity) {
        BillDiscount d = new BillDiscount();
        d.setDiscountTypeID(type);
        d.setDiscountRate(rate);
        d.setDiscountMoney(money);
        d.setQuantity(quantity);
        return d;
    }

    @Test
    public void memberDiscountCompetesWithTheBestDiscountOnly() {
        BillingRequestResult b = bill();
        b.CardID = "V0001";
        b.CalculatePlate();
        // base = plates 100 + discountable dishes 100; the member takes 10%
        assertEquals(20f, b.VIPDiscountAmountBest, 0.01f);
        assertEquals(0f, b.DiscountAmountBest, 0.01f);
        assertEquals(220f, b.TotalAmount, 0.01f);
        assertEquals(200f, b.ChargeAmount, 0.01f);

        // a 15% discount beats the member; of two discounts only the larger counts
        b.BillDiscounts.add(discount(1, 0.95f, 0f, 1));
        b.BillDiscounts.add(discount(1, 0.85f, 0f, 1));
        b.CalculateCoupon();
        assertEquals(0f, b.VIPDiscountAmountBest, 0.01f);
        assertEquals(30f, b.DiscountAmountBest, 0.01f);
        assertEquals(190f, b.ChargeAmount, 0.01f);

        // without the member the discount stays; a tie goes to the member
        b.BillDiscounts.clear();
        b.BillDiscounts.add(discount(1, 0.9f, 0f, 1));
        b.CalculateVIP();
        assertEquals(20f, b.VIPDiscountAmountBest, 0.01f);
        assertEquals(0f, b.DiscountAmountBest, 0.01f);
        b.CardID = "";
        b.CalculateVIP();
        assertEquals(0f, b.VIPDiscountAmountBest, 0.01f);
        assertEquals(20f, b.DiscountAmountBest, 0.01f);
    }

    @Test
    public void couponsAddUpAndTheChargeStopsAtZero() {
        BillingRequestResult b = bill();
        b.CalculatePlate();
        b.BillDiscounts.add(discount(2, 1f, 15f, 2));
        b.BillDiscounts.add(discount(3, 0.95f, 0f, 1));
        b.CalculateCoupon();
        // (0 + 15) x 2 + 200 x 5%
        assertEquals(40f, b.CouponAmount, 0.01f);
        assertEquals(40f, b.TotalDiscount, 0.01f);

        b.BillDiscounts.add(discount(3, 1f, 500f, 1));
        b.CalculateCoupon();
        assertEquals(540f, b.TotalDiscount, 0.01f);
        assertEquals(0f, b.ChargeAmount, 0.01f);
    }
}
