-- InFine Hostel database: the tables, views and seed rows the program reads and writes.
-- Voucher tables keep V_Date as the dd-MM-yyyy text the screens write; views give yyyy-MM-dd.

-- ---------------------------------------------------------------- company, year, users
CREATE TABLE State (
    StateId int PRIMARY KEY,
    SName varchar(100),
    SCode varchar(10)
);

CREATE TABLE Company (
    CompanyId int PRIMARY KEY,
    ComName varchar(200),
    Add1 varchar(200),
    Add2 varchar(200),
    Add3 varchar(200),
    Pincode varchar(20),
    Email varchar(100),
    PhOff varchar(50),
    Mobile varchar(50),
    PhRes varchar(50),
    Website varchar(100),
    GSTIN varchar(50),
    DLNo varchar(50),
    CSTNo varchar(50),
    FSSAINo varchar(50),
    StateId int,
    District varchar(100),
    CompanyType int,
    ComType varchar(50),
    AuthKey varchar(100),
    SenderID varchar(50),
    ShareFaceValue varchar(50),
    Version varchar(20),
    CurrentDate datetime
);

CREATE TABLE Company_Reg (
    CompanyId int,
    RegCode varchar(100),
    ExpiryDate datetime,
    CurrentDate datetime
);

CREATE TABLE Finyear (
    FinyearId int IDENTITY(1,1) PRIMARY KEY,
    FromDate varchar(20),
    ToDate varchar(20),
    DefaultFinYr char(1),
    companyid int
);

CREATE TABLE Users (
    id int IDENTITY(1,1) PRIMARY KEY,
    username varchar(50),
    password varchar(50),
    companyid int,
    Finyearid int
);

CREATE TABLE UserRights (
    UserId int,
    FormId int,
    CanView char(1)
);

CREATE TABLE Login_Log (
    Id int IDENTITY(1,1) PRIMARY KEY,
    SystemUID varchar(100), nameOS varchar(100), osType varchar(100), osVersion varchar(100),
    Manu_Name varchar(100), ProID varchar(100), DiskDrive varchar(100), ip varchar(100), Ip_Char varchar(100),
    UserId varchar(10), Status varchar(10), LoginTime varchar(50), CompanyId varchar(10), FinyearId varchar(10)
);

-- ---------------------------------------------------------------- privilege and print settings
CREATE TABLE privilege (
    P_Id int PRIMARY KEY,
    P_Customer int, Sales int, Vehicle int, Chitty int, Reports int,
    ChittyExportPath varchar(200), ChittyImportPath varchar(200),
    ThankYou varchar(200), DBBkupPath varchar(200),
    FormType int, BillType int, SalesType int, PaperSize int, LastGiven_SRate int, Bal_Qty_Status int,
    IsRoundOff int, IsUpdateItemRates int,
    intRed int, intGreen int, intBlue int,
    isSalesSMS int, isPurchaseSMS int, isReceiptSMS int, isPaymentSMS int, isJournalSMS int, isDealerImg int,
    tbl_FocusQty int, tbl_FocusSRate int, tbl_FocusPRate int, tbl_FocusMRP int, Stock_Transfer int, intCess int,
    LoginLog int, PwdLog int, AutoBkup int, AutoBkupTime varchar(10),
    BarcodeChar varchar(5), BarcodeChar2 varchar(5), DealerImg varchar(10)
);

CREATE TABLE Formtype (
    FormID int PRIMARY KEY,
    FormName varchar(100),
    companyid int
);

CREATE TABLE Settings (
    id int IDENTITY(1,1) PRIMARY KEY,
    FormType int,
    PageSize int,
    Copies int,
    Bank int,
    Terms int,
    Declaration int,
    Logo int,
    LogoPath varchar(300),
    Emblem int,
    FinYearID int,
    CompanyId int
);

-- ---------------------------------------------------------------- masters
CREATE TABLE Registration (
    RegId int IDENTITY(1,1) PRIMARY KEY,
    Name varchar(200),
    RegNo varchar(50),
    DateofAdmission varchar(20),
    Mobile varchar(20),
    AadharNo varchar(20),
    Address1 varchar(200),
    Address2 varchar(200),
    PinCode varchar(20),
    GSTIN varchar(50),
    RoomNo varchar(20),
    CompanyId int
);

CREATE TABLE accounthead (
    GroupId int IDENTITY(1,1) PRIMARY KEY,
    GroupCode varchar(20),
    GroupName varchar(200),
    GroupUnder int,
    OpeningBalance varchar(20),
    CrDr varchar(5),
    GSTPer varchar(10),
    Ac_Type char(1),
    Mobile varchar(20),
    Finyearid int,
    CompanyId int
);

CREATE TABLE bank (
    BankId int IDENTITY(1,1) PRIMARY KEY,
    BankName varchar(200),
    Branch varchar(200),
    AcNo varchar(50),
    IFSC varchar(20),
    Add1 varchar(200),
    Add2 varchar(200),
    Add3 varchar(200),
    Pincode varchar(20),
    PhNo varchar(50),
    Email varchar(100),
    DefaultBnk char(1),
    CompanyId int
);

CREATE TABLE Denomination (
    Id int IDENTITY(1,1) PRIMARY KEY,
    Amount varchar(10)
);

-- ---------------------------------------------------------------- vouchers
CREATE TABLE v_receipt (
    Id int IDENTITY(1,1) PRIMARY KEY,
    V_No int, CustomerId varchar(20), V_SlNo int, AcHeadId varchar(20), GroupUnder varchar(20), AcHead varchar(200),
    GSTPer varchar(10), V_Amt varchar(20), V_CrDr varchar(10), V_Narration varchar(500), V_Date varchar(20),
    EditFlag varchar(5), EditUserId varchar(10), UserId varchar(10), companyid int, FinYearID int, PrevBalance varchar(20)
);

CREATE TABLE v_payment (
    Id int IDENTITY(1,1) PRIMARY KEY,
    V_No int, CustomerId varchar(20), V_SlNo int, AcHeadId varchar(20), GroupUnder varchar(20), AcHead varchar(200),
    GSTPer varchar(10), V_Amt varchar(20), V_CrDr varchar(10), V_Narration varchar(500), V_Date varchar(20),
    EditFlag varchar(5), EditUserId varchar(10), UserId varchar(10), companyid int, FinYearID int, PrevBalance varchar(20)
);

CREATE TABLE v_journal (
    Id int IDENTITY(1,1) PRIMARY KEY,
    V_No int, CustomerId varchar(20), V_SlNo int, AcHeadId varchar(20), GroupUnder varchar(20), AcHead varchar(200),
    GSTPer varchar(10), V_Amt varchar(20), V_CrDr varchar(10), V_Narration varchar(500), V_Date varchar(20),
    EditFlag varchar(5), EditUserId varchar(10), UserId varchar(10), companyid int, FinYearID int, PrevBalance varchar(20)
);

CREATE TABLE v_contra (
    Id int IDENTITY(1,1) PRIMARY KEY,
    V_No int, T_Type varchar(5), BankId varchar(20), CustomerId varchar(20), V_SlNo int, AcHeadId varchar(20),
    GroupUnder varchar(20), AcHead varchar(200), V_Amt varchar(20), V_Narration varchar(500),
    checkNo varchar(50), checkDate varchar(20), Clear_Bounce varchar(20), CB_Date varchar(20), V_Date varchar(20),
    PartyID varchar(20), EditFlag varchar(5), EditUserId varchar(10), UserId varchar(10), companyid int, FinYearID int
);

CREATE TABLE Denomination_Data (
    Id int IDENTITY(1,1) PRIMARY KEY,
    V_No varchar(20), V_Date varchar(20), Rs varchar(10), Nos varchar(10), Total varchar(20), ContraType varchar(5), companyid int, FinYearID int
);

-- ---------------------------------------------------------------- ledger of all vouchers
-- One row per voucher line with the resident (CustomerId) and account head it names. A receipt or
-- a deposit credits the resident; a payment, a journal or a withdrawal debits.
CREATE VIEW VW_Combined_Ledger AS
SELECT v.CustomerId, CONVERT(varchar(10), CONVERT(date, v.V_Date, 105), 23) AS V_Date, v.V_No AS VNo, 'Receipt' AS VType,
    v.AcHeadId, v.AcHead AS GroupName, r.Name AS CustomerName, v.V_Narration AS Narration,
    0 AS dr, CAST(v.V_Amt AS float) * (100 + CAST(v.GSTPer AS float)) / 100 AS cr, v.companyid, v.FinYearID
FROM v_receipt v LEFT JOIN Registration r ON CAST(r.RegId AS varchar(20)) = v.CustomerId
UNION ALL
SELECT v.CustomerId, CONVERT(varchar(10), CONVERT(date, v.V_Date, 105), 23), v.V_No, 'Payment',
    v.AcHeadId, v.AcHead, r.Name, v.V_Narration,
    CAST(v.V_Amt AS float) * (100 + CAST(v.GSTPer AS float)) / 100, 0, v.companyid, v.FinYearID
FROM v_payment v LEFT JOIN Registration r ON CAST(r.RegId AS varchar(20)) = v.CustomerId
UNION ALL
SELECT v.CustomerId, CONVERT(varchar(10), CONVERT(date, v.V_Date, 105), 23), v.V_No, 'Journal',
    v.AcHeadId, v.AcHead, r.Name, v.V_Narration,
    CAST(v.V_Amt AS float) * (100 + CAST(v.GSTPer AS float)) / 100, 0, v.companyid, v.FinYearID
FROM v_journal v LEFT JOIN Registration r ON CAST(r.RegId AS varchar(20)) = v.CustomerId
UNION ALL
SELECT v.CustomerId, CONVERT(varchar(10), CONVERT(date, v.V_Date, 105), 23), v.V_No,
    CASE WHEN v.T_Type = '1' THEN 'Deposit' ELSE 'Withdrawal' END,
    v.AcHeadId, v.AcHead, r.Name, v.V_Narration,
    CASE WHEN v.T_Type = '1' THEN 0 ELSE CAST(v.V_Amt AS float) END,
    CASE WHEN v.T_Type = '1' THEN CAST(v.V_Amt AS float) ELSE 0 END, v.companyid, v.FinYearID
FROM v_contra v LEFT JOIN Registration r ON CAST(r.RegId AS varchar(20)) = v.CustomerId;

-- ---------------------------------------------------------------- receipt, payment and journal views
-- One row per voucher line, V_Date as yyyy-MM-dd. Print_A5_Hostel reads columns by position: 0 the
-- serial, 10 the amount, 14 the account head, 18 GST %, 19 GST Rs, 20 the total. Dr and Cr both give
-- the line's amount: the voucher search shows Dr, the report Cr.
CREATE VIEW VW_Receipt_Reports AS
SELECT v.V_SlNo, v.V_No AS VNo, v.Id, CONVERT(varchar(10), CONVERT(date, v.V_Date, 105), 23) AS V_Date, v.CustomerId,
    ISNULL(r.Name, '') AS CustomerName, ISNULL(r.Mobile, '') AS Mobile, ISNULL(r.Address1, '') AS Address1,
    ISNULL(r.Address2, '') AS Address2, ISNULL(r.PinCode, '') AS PinCode, v.V_Amt AS Cr, v.V_Amt AS Dr,
    ISNULL(r.GSTIN, '') AS GSTIN, ISNULL(r.RoomNo, '') AS RoomNo, v.AcHead AS GroupName, v.GroupUnder,
    v.V_Narration AS Narration, 'Receipt' AS Voucher, v.GSTPer,
    CAST(CAST(v.V_Amt AS float) * CAST(v.GSTPer AS float) / 100 AS decimal(18, 2)) AS GSTRs,
    CAST(CAST(v.V_Amt AS float) * (100 + CAST(v.GSTPer AS float)) / 100 AS decimal(18, 2)) AS Total,
    ISNULL(v.PrevBalance, '0.00') AS PrevBalance, v.companyid, v.FinYearID
FROM v_receipt v LEFT JOIN Registration r ON CAST(r.RegId AS varchar(20)) = v.CustomerId;

CREATE VIEW VW_Payment_Reports AS
SELECT v.V_SlNo, v.V_No AS VNo, v.Id, CONVERT(varchar(10), CONVERT(date, v.V_Date, 105), 23) AS V_Date, v.CustomerId,
    ISNULL(r.Name, '') AS CustomerName, ISNULL(r.Mobile, '') AS Mobile, ISNULL(r.Address1, '') AS Address1,
    ISNULL(r.Address2, '') AS Address2, ISNULL(r.PinCode, '') AS PinCode, v.V_Amt AS Cr, v.V_Amt AS Dr,
    ISNULL(r.GSTIN, '') AS GSTIN, ISNULL(r.RoomNo, '') AS RoomNo, v.AcHead AS GroupName, v.GroupUnder,
    v.V_Narration AS Narration, 'Payment' AS Voucher, v.GSTPer,
    CAST(CAST(v.V_Amt AS float) * CAST(v.GSTPer AS float) / 100 AS decimal(18, 2)) AS GSTRs,
    CAST(CAST(v.V_Amt AS float) * (100 + CAST(v.GSTPer AS float)) / 100 AS decimal(18, 2)) AS Total,
    ISNULL(v.PrevBalance, '0.00') AS PrevBalance, v.companyid, v.FinYearID
FROM v_payment v LEFT JOIN Registration r ON CAST(r.RegId AS varchar(20)) = v.CustomerId;

CREATE VIEW VW_Journal_Reports AS
SELECT v.V_SlNo, v.V_No AS VNo, v.Id, CONVERT(varchar(10), CONVERT(date, v.V_Date, 105), 23) AS V_Date, v.CustomerId,
    ISNULL(r.Name, '') AS CustomerName, ISNULL(r.Mobile, '') AS Mobile, ISNULL(r.Address1, '') AS Address1,
    ISNULL(r.Address2, '') AS Address2, ISNULL(r.PinCode, '') AS PinCode, v.V_Amt AS Cr, v.V_Amt AS Dr,
    ISNULL(r.GSTIN, '') AS GSTIN, ISNULL(r.RoomNo, '') AS RoomNo, v.AcHead AS GroupName, v.GroupUnder,
    v.V_Narration AS Narration, 'Journal' AS Voucher, v.GSTPer,
    CAST(CAST(v.V_Amt AS float) * CAST(v.GSTPer AS float) / 100 AS decimal(18, 2)) AS GSTRs,
    CAST(CAST(v.V_Amt AS float) * (100 + CAST(v.GSTPer AS float)) / 100 AS decimal(18, 2)) AS Total,
    ISNULL(v.PrevBalance, '0.00') AS PrevBalance, v.companyid, v.FinYearID
FROM v_journal v LEFT JOIN Registration r ON CAST(r.RegId AS varchar(20)) = v.CustomerId;

-- Account heads and residents under one id: a voucher line names a resident by CustomerId with an
-- empty GroupUnder.
CREATE VIEW vw_Combined_AcHead AS
SELECT CAST(GroupId AS varchar(20)) AS AcHeadId, CAST(GroupUnder AS varchar(20)) AS GroupUnderId, GroupName, Mobile
FROM accounthead
UNION ALL
SELECT CAST(RegId AS varchar(20)), '', Name, Mobile FROM Registration;

-- ---------------------------------------------------------------- employees
CREATE TABLE Employee (
    EmpId int IDENTITY(1,1) PRIMARY KEY,
    Name varchar(200),
    Designation varchar(100),
    Mobile varchar(20),
    Address varchar(300),
    CompanyId int
);

-- ---------------------------------------------------------------- deposit and withdrawal
-- The deposit and withdrawal screens' customers are the residents of Registration. C_RegId is text
-- like v_contra.CustomerId, which holds '' for a voucher saved without a customer.
CREATE VIEW C_Customer AS
SELECT CAST(RegId AS varchar(20)) AS C_RegId, RegNo AS C_Code, Name AS C_FirstName, '' AS C_MiddleName, '' AS C_LastName,
    DateofAdmission AS C_RegDate, Mobile AS ContactNo, Mobile AS C_ContactNo, Address1 AS C_Address
FROM Registration;

-- ---------------------------------------------------------------- fixed deposit and gold loan prints
-- Read by the print forms' own starts (Print/). The customer is a resident of Registration.
CREATE TABLE FixedDeposit (
    AccountNo varchar(20) PRIMARY KEY,
    CustomerId int,
    AccountType varchar(50),
    Scheme varchar(100),
    Tenure varchar(20),
    Interest varchar(20),
    DepositAmount varchar(20),
    MaturityAmount varchar(20),
    ActualStartDate varchar(20),
    MaturityDate varchar(20),
    Nominee varchar(200),
    Nominee_Relation varchar(50),
    Nominee_DOB varchar(20)
);

-- SalesDate: the start date as yyyy-MM-dd.
CREATE VIEW VW_FixedDeposit_Reports AS
SELECT f.AccountNo, r.RegNo AS CustomerCode, r.Name AS CustomerName, r.Address1 AS CommunicationAddress,
    CONVERT(varchar(10), CONVERT(date, f.ActualStartDate, 105), 23) AS SalesDate,
    f.AccountType, f.Scheme, f.Tenure, f.Interest, f.DepositAmount, f.MaturityAmount,
    f.ActualStartDate, f.MaturityDate, f.Nominee, f.Nominee_Relation, f.Nominee_DOB
FROM FixedDeposit f LEFT JOIN Registration r ON r.RegId = f.CustomerId;

CREATE TABLE GoldLoan (
    GLNo varchar(20) PRIMARY KEY,
    CustomerId int,
    GLDate varchar(20),
    DueDate varchar(20),
    LoanType varchar(50),
    Scheme varchar(100),
    Tenure varchar(20),
    EMIInterest varchar(20),
    LoanAmount varchar(20),
    MaxValue varchar(20),
    UserId int,
    Cust_Image varbinary(max),
    Gold_Image varbinary(max)
);

CREATE VIEW VW_GoldLoan_Reports AS
SELECT g.GLNo, g.GLDate, g.DueDate, g.LoanType, g.Scheme, g.Tenure, g.EMIInterest, g.LoanAmount, g.MaxValue,
    r.RegNo AS CustomerCode, r.Name AS CustomerName, r.Mobile AS MobileNo, r.Address1 AS CommunicationAddress,
    u.username AS UserName, g.Cust_Image, g.Gold_Image
FROM GoldLoan g LEFT JOIN Registration r ON r.RegId = g.CustomerId
    LEFT JOIN Users u ON u.id = g.UserId;

CREATE TABLE GoldLoan_Ornaments (
    Id int IDENTITY(1,1) PRIMARY KEY,
    GoldLoanNo varchar(20),
    SlNo int,
    Ornament varchar(200),
    Nos varchar(10),
    GrossWt varchar(20),
    NetWt varchar(20)
);

-- The gold loan form reads this view by place: 5 ornament, 6 sl. no, 7 nos, 10 gross wt, 13 net wt.
-- The places between hold nothing that it reads.
CREATE VIEW vw_GoldLoan_Ornaments_Reports AS
SELECT o.Id, o.GoldLoanNo, '' AS Unread3, '' AS Unread4, o.Ornament, o.SlNo, o.Nos, '' AS Unread8, '' AS Unread9,
    o.GrossWt, '' AS Unread11, '' AS Unread12, o.NetWt
FROM GoldLoan_Ornaments o;

CREATE TABLE GoldLoan_Repayment (
    VoucherNo varchar(20) PRIMARY KEY,
    GoldLoanNo varchar(20),
    RepaymentDate varchar(20),
    Principle varchar(20),
    Interest varchar(20),
    PayingAmount varchar(20),
    UserId int
);

CREATE VIEW vw_GoldLoan_Repayment_Reports AS
SELECT p.VoucherNo, p.GoldLoanNo, p.RepaymentDate, p.Principle, p.Interest, p.PayingAmount,
    g.Scheme, r.Name AS CustomerName, r.Mobile AS MobileNo, u.username AS UserName
FROM GoldLoan_Repayment p LEFT JOIN GoldLoan g ON g.GLNo = p.GoldLoanNo
    LEFT JOIN Registration r ON r.RegId = g.CustomerId
    LEFT JOIN Users u ON u.id = p.UserId;

-- ---------------------------------------------------------------- seed rows
INSERT INTO State (StateId, SName, SCode) VALUES (32, 'Kerala', '32');

INSERT INTO Company (CompanyId, ComName, Add1, Add2, Add3, Pincode, Email, PhOff, Mobile, PhRes, Website, GSTIN,
    DLNo, CSTNo, FSSAINo, StateId, District, CompanyType, ComType, AuthKey, SenderID, ShareFaceValue, Version, CurrentDate)
VALUES (1, 'InFine Hostel', 'Main Road', 'Town', '', '682001', '', '', '', '', '', '',
    '', '', '', 32, 'Ernakulam', 1, 'Hostel', '', '', '0', '1.0', '2026-04-01 00:00:00');

INSERT INTO Finyear (FromDate, ToDate, DefaultFinYr, companyid) VALUES ('2026-04-01', '2027-03-31', '1', 1);

INSERT INTO Users (username, password, companyid, Finyearid) VALUES ('admin', '21232f297a57a5a743894a0e4a801fc3', 1, 1);

INSERT INTO bank (BankName, DefaultBnk, CompanyId) VALUES ('Main Bank', '1', 1);

INSERT INTO privilege (P_Id, P_Customer, Sales, Vehicle, Chitty, Reports, ChittyExportPath, ChittyImportPath, ThankYou,
    DBBkupPath, FormType, BillType, SalesType, PaperSize, LastGiven_SRate, Bal_Qty_Status, IsRoundOff, IsUpdateItemRates,
    intRed, intGreen, intBlue, isSalesSMS, isPurchaseSMS, isReceiptSMS, isPaymentSMS, isJournalSMS, isDealerImg,
    tbl_FocusQty, tbl_FocusSRate, tbl_FocusPRate, tbl_FocusMRP, Stock_Transfer, intCess,
    LoginLog, PwdLog, AutoBkup, AutoBkupTime, BarcodeChar, BarcodeChar2, DealerImg)
VALUES (1, 0, 0, 0, 0, 0, '', '', 'Thank You', 'backup', 1, 1, 1, 1, 0, 0, 0, 0,
    204, 229, 255, 0, 0, 0, 0, 0, 0,
    0, 0, 0, 0, 0, 0,
    0, 0, 0, '18:00', 'A', 'B', '0');

INSERT INTO Formtype (FormID, FormName, companyid) VALUES (1, 'Sales', 1);
INSERT INTO Formtype (FormID, FormName, companyid) VALUES (2, 'Purchase', 1);
INSERT INTO Formtype (FormID, FormName, companyid) VALUES (3, 'Voucher', 1);

-- account groups 1 to 35, which the pick lists leave out
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('1', 'Capital Account', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('2', 'Current Assets', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('3', 'Current Liabilities', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('4', 'Fixed Assets', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('5', 'Investments', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('6', 'Loans (Liability)', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('7', 'Suspense Account', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('8', 'Branch / Divisions', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('9', 'Misc. Expenses (Asset)', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('10', 'Sales Accounts', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('11', 'Purchase Accounts', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('12', 'Direct Incomes', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('13', 'Indirect Incomes', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('14', 'Direct Expenses', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('15', 'Indirect Expenses', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('16', 'Bank Accounts', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('17', 'Cash-in-hand', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('18', 'Deposits (Asset)', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('19', 'Loans & Advances (Asset)', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('20', 'Stock-in-hand', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('21', 'Sundry Debtors', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('22', 'Sundry Creditors', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('23', 'Duties & Taxes', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('24', 'Provisions', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('25', 'Bank OD Account', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('26', 'Secured Loans', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('27', 'Unsecured Loans', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('28', 'Reserves & Surplus', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('29', 'Profit & Loss A/c', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('30', 'Rent Received', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('31', 'Mess Charges', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('32', 'Salary', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('33', 'Electricity', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('34', 'Maintenance', 0, '0.00', 'Dr', '0', '0', 1);
INSERT INTO accounthead (GroupCode, GroupName, GroupUnder, OpeningBalance, CrDr, GSTPer, Ac_Type, CompanyId) VALUES ('35', 'Hostel Fees', 0, '0.00', 'Dr', '0', '0', 1);

INSERT INTO Denomination (Amount) VALUES ('2000');
INSERT INTO Denomination (Amount) VALUES ('500');
INSERT INTO Denomination (Amount) VALUES ('200');
INSERT INTO Denomination (Amount) VALUES ('100');
INSERT INTO Denomination (Amount) VALUES ('50');
INSERT INTO Denomination (Amount) VALUES ('20');
INSERT INTO Denomination (Amount) VALUES ('10');
INSERT INTO Denomination (Amount) VALUES ('5');
INSERT INTO Denomination (Amount) VALUES ('2');
INSERT INTO Denomination (Amount) VALUES ('1');
