package com.talmeto.application.bookinglist.utils;

public class WeightUtils
{
    //Add extra weight we provide to the user
    public static double calculateExtraShippingWeight(double weight){

        // Worked examples: 2 stays 2, 5 becomes 5.8, 10 becomes 11, 25 becomes 27 and 50 becomes
        // 80. From 40.1 up the surcharge is proportional rather than fixed.
        if(weight>=0 && weight<=3){
            //Do nothing
        }else if(weight>=3.1 && weight<=7){
            weight+=0.8;
        }else if(weight>=7.1 && weight<=12){
            weight+=1;
        }else if(weight>=12.1 && weight<=21){
            weight+=1.2;
        }else if(weight>=21.1 && weight<=30){
            weight+=2;
        }else if(weight>=30.1 && weight<=40){
            weight+=2.5;
        }else if(weight>=40.1){
            weight *= 1.6;
        }

        return weight;
    }

}
